/*
 * Renamed Jericho HTML parser (net.htmlparser.jericho): PHPTagTypes and its PHP_SHORT tag type
 * (b, whose e() deregisters it), handing on to jericho-html.
 */
package net.a.a;

import net.htmlparser.jericho.PHPTagTypes;

public class ay {

	public static final ShortTag b = new ShortTag();

	public static void a() {
		PHPTagTypes.register();
	}

	public static class ShortTag {

		public void e() {
			PHPTagTypes.PHP_SHORT.deregister();
		}
	}
}
