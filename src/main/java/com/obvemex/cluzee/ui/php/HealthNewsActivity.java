/*
 * Shows up to five headlines from an RSS feed in a list. onCreate reads the feed address from the
 * "healthsource" preferences, or uses a built-in address when none is saved. It parses the feed
 * with DOM, turns each of the first five item elements into a NewsItem2 with its title and its
 * description stripped of tags, and binds the rows through a DarkRowAdapter. onClick opens
 * PhpCluzeeActivity.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.DarkRowAdapter;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class HealthNewsActivity extends Activity {

	public void onClick(View view)
	{
		Intent intent = new Intent(this, PhpCluzeeActivity.class);

		// The slide animation is requested before PhpCluzeeActivity is started.
		overridePendingTransition(R.anim.slide_top_to_bottom,
				R.anim.hold);

		startActivity(intent);
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthnews);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.LinearLayout03);
		adContainer.setOrientation(LinearLayout.VERTICAL);
		adContainer.setGravity(Gravity.BOTTOM);

		ListView rowlist = (ListView) findViewById(R.id.ListView02);

		rowlist.setAdapter(null);

		ArrayList<NewsItem2> slist = new ArrayList<NewsItem2>();
		// here we have to parse the RSS feed
		int counter = 0;
		int counter2 = 100;

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder dBuilder;
			dBuilder = dbFactory.newDocumentBuilder();
			// A stored "healthsource" string takes precedence, and the literal address is used
			// only when that key is absent. The whole feed is read and parsed synchronously inside
			// onCreate.
			Document doc = dBuilder.parse(new URL(getSharedPreferences("healthsource", MODE_PRIVATE).getString("healthsource",
					"http://rssfeeds.webmd.com/rss/rss.aspx?RSSSource=RSS_PUBLIC"))
					.openStream());
			doc.getDocumentElement().normalize();

			Element parent = doc.getDocumentElement();
			NodeList items = doc.getElementsByTagName("item");
			// Only the first five items are read. With fewer, items.item returns null, the next
			// call throws, and the catch below ends the loop, keeping the rows added so far.
			while (counter < 5) {
				Node nNode = items.item(counter);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String subject = ((Element) eElement
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					// The non-greedy pattern removes each tag on its own, so "<p>Flu
					// <b>tips</b></p>" becomes "Flu tips". Only the first child node's text is
					// taken.
					String description = ((Element) eElement
							.getElementsByTagName("description").item(0))
							.getChildNodes().item(0).getNodeValue()
							.toString().replaceAll("\\<.*?\\>", "");

					// For counter 0 to 4, the third argument alternates 0,1,0,1,0 and the last
					// argument runs from 100 to 104.
					NewsItem2 newsitem = new NewsItem2(subject, description,
							counter % 2, 0,
							counter2 + counter);
					slist.add(newsitem);

				}
				counter++;

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		
		DarkRowAdapter rowAdapter = new DarkRowAdapter(HealthNewsActivity.this, slist);
		rowlist.setAdapter(rowAdapter);
	}

}
