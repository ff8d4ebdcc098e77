/*
 * Renamed Jericho HTML parser (net.htmlparser.jericho): Element, handing on to jericho-html.
 */
package net.a.a;

import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Element;

public class p {

	final Element element;

	p(Element element) {
		this.element = element;
	}

	/** Element.getAttributeValue(name). */
	public String a(String name) {
		return element.getAttributeValue(name);
	}

	/** Element.getChildElements. */
	public List<p> j_() {
		List<p> children = new ArrayList<p>();
		for (Element child : element.getChildElements()) {
			children.add(new p(child));
		}
		return children;
	}
}
