/* Stand-in for renamed jsoup Elements: the selected elements, iterated as org.f.b.g. */
package org.f.d;

import java.util.ArrayList;
import java.util.Iterator;

import org.f.b.g;

public class c implements Iterable<g> {
	private final ArrayList<g> elements = new ArrayList<g>();

	public c(org.jsoup.select.Elements selected) {
		for (org.jsoup.nodes.Element element : selected) {
			elements.add(new g(element));
		}
	}

	public Iterator<g> iterator() {
		return elements.iterator();
	}
}
