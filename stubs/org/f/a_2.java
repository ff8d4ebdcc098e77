/* Stand-in for a renamed HTML parser (jsoup's Jsoup): a(html) parses a page, handing on to org.jsoup. */
package org.f;

public class a_2 {
	public static org.f.b.e a(String html) {
		return new org.f.b.e(org.jsoup.Jsoup.parse(html));
	}
}
