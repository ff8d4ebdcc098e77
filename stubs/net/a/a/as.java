/*
 * Renamed Jericho HTML parser (net.htmlparser.jericho): MicrosoftConditionalCommentTagTypes,
 * handing on to jericho-html.
 */
package net.a.a;

import net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes;

public class as {

	public static void a() {
		MicrosoftConditionalCommentTagTypes.register();
	}
}
