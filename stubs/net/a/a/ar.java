/*
 * Renamed Jericho HTML parser (net.htmlparser.jericho): MasonTagTypes, handing on to jericho-html.
 */
package net.a.a;

import net.htmlparser.jericho.MasonTagTypes;

public class ar {

	public static void a() {
		MasonTagTypes.register();
	}
}
