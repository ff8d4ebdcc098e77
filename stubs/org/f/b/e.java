/* Stand-in for renamed jsoup Document: b(css) selects the elements matching a CSS query. */
package org.f.b;

public class e extends g {
	public e(org.jsoup.nodes.Document document) {
		super(document);
	}

	public org.f.d.c b(String css) {
		return new org.f.d.c(element.select(css));
	}
}
