/*
 * Shows one quotation from an RSS feed on creation. It parses the feed into a DOM, takes the first
 * item's description and keeps the text between its first two double quotes. Any failure is
 * printed and leaves the text empty, and the text view is set either way.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class InspireMeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.inspiration);

		final String feedUrl = "http://feeds.feedburner.com/quotationspage/mqotd";
		String inspiration = "";

		DocumentBuilderFactory dcf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities from the remote feed
		dcf.setExpandEntityReferences(false);
		try {
			dcf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dcf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// If the parser rejects these features, the failure is only printed and parsing still
			// goes ahead.
			e.printStackTrace();
		}
		DocumentBuilder builder;
		try {
			builder = dcf.newDocumentBuilder();
			Document document = builder.parse(new URL(feedUrl).openStream());
			document.getDocumentElement().normalize();
			Element element = document.getDocumentElement();
			NodeList nodes = document.getElementsByTagName("item");
			// Only the first item is read; a larger count needs that many items in the feed, since
			// nodes.item returns null past the end.
			int numberOfQuotes = 1;

			for (int i = 0; i < numberOfQuotes; i++) {
				Node node = nodes.item(i);

				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) node;
					Element eDescritpionElement = (Element) eElement  .getElementsByTagName("description").item(0);

					NodeList descriptionNodes = eDescritpionElement.getChildNodes();
					// For a description that starts "Be kind." Anon, startIndex is 0, endIndex is
					// 9 and the quote is Be kind.; with fewer than two quotes substring throws and
					// the catch leaves inspiration empty.
					int startIndex = descriptionNodes.item(0).getNodeValue().indexOf("\"");
					int endIndex = descriptionNodes.item(0).getNodeValue().indexOf("\"", startIndex + 1);
					String quoteText = descriptionNodes.item(0).getNodeValue().substring(startIndex + 1, endIndex);
					inspiration += quoteText;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView inspirationtext = (TextView)findViewById(R.id.inspirationtext);
		inspirationtext.setText(inspiration);

	}
}
