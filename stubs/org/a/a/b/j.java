/*
 * Stand-in for a renamed string utility library (its StringUtils class): each method hands on to
 * Apache commons-lang3's StringUtils.
 */
package org.a.a.b;

import org.apache.commons.lang3.StringUtils;

public class j {

	public static boolean a(String s) {
		return StringUtils.isEmpty(s);
	}

	public static boolean b(String s) {
		return StringUtils.isNotEmpty(s);
	}

	public static boolean c(String s) {
		return StringUtils.isBlank(s);
	}

	public static boolean d(String s) {
		return StringUtils.isNotBlank(s);
	}
}
