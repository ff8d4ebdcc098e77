/*
 * Renamed Jericho HTML parser (net.htmlparser.jericho): Source, a parsed HTML document read from
 * a URL, handing on to jericho-html.
 */
package net.a.a;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;
import net.htmlparser.jericho.TextExtractor;

public class bc {

	final Source source;

	public bc(URL url) throws IOException {
		source = new Source(url);
	}

	/** Source.fullSequentialParse. */
	public void k() {
		source.fullSequentialParse();
	}

	/** Source.getTextExtractor: the page text. */
	public TextExtractor m() {
		return source.getTextExtractor();
	}

	/** Source.getAllElements(name). */
	public List<p> d(String name) {
		List<p> elements = new ArrayList<p>();
		for (Element element : source.getAllElements(name)) {
			elements.add(new p(element));
		}
		return elements;
	}
}
