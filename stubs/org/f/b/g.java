/* Stand-in for renamed jsoup Element: t() text, j() tag name, o(key) attribute ("abs:src" gives the absolute URL). */
package org.f.b;

public class g {
	final org.jsoup.nodes.Element element;

	public g(org.jsoup.nodes.Element element) {
		this.element = element;
	}

	public String t() {
		return element.text();
	}

	public String j() {
		return element.tagName();
	}

	public String o(String key) {
		return element.attr(key);
	}
}
