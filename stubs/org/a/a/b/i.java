/*
 * Stand-in for a renamed string escaping library (its StringEscapeUtils class): a(text) unescapes
 * HTML entities, handing on to Apache commons-text's StringEscapeUtils.
 */
package org.a.a.b;

import org.apache.commons.text.StringEscapeUtils;

public class i {

	public static String a(String s) {
		return StringEscapeUtils.unescapeHtml4(s);
	}
}
