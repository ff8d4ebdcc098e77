/*
 * onCreate downloads and parses the feed synchronously, keeps up to five items as list rows, and
 * joins their titles into speechText. onInit is the speech engine's ready callback; it sets US
 * English and speaks that text. goHome and onDestroy both stop and shut down the engine.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The news channel of the personal radio: the first five headlines of the chosen news source
 * (Reuters top news until one is chosen in the settings), listed and spoken. Previous and next
 * move to the astrology and stocks channels.
 */
public class NewsActivity extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Created in onCreate with this activity as its init listener.
	 */
	TextToSpeech tts;
	/**
	 * Holds the spoken intro plus each kept title followed by ". "; it stays null if the feed
	 * fails before the loop starts.
	 */
	String speechText;
	boolean stopped = false;

	public void goHome(View view) {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		Intent exampleIntent = new Intent(this, CluzeeHomeActivity.class);
		startActivityForResult(exampleIntent, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pr2_weather);
		tts = new TextToSpeech(this, this);
		// Allows network access on the main thread, where the feed download below runs.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout03);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.BOTTOM);
		ListView lv = (ListView) findViewById(R.id.ListView02);
		lv.setAdapter(null);
		// The preference file and key are both "newssource"; the Reuters feed is used when nothing
		// is stored.
		String newsSource = getSharedPreferences("newssource", MODE_PRIVATE).getString("newssource",
				"http://feeds.reuters.com/reuters/topNews");
		String title = null;
		String description = null;
		ArrayList<NewsItem2> listItems = new ArrayList<NewsItem2>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			int numNews = 0;
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(newsSource).openStream());
			doc.getDocumentElement().normalize();
			NodeList nodeList = doc.getElementsByTagName("item");
			speechText = "Here are the latest headlines. ";
			// Stops at five items or at the end of the feed; a non-element node still uses up one
			// of the five slots.
			for (numNews = 0; numNews < 5 && numNews < nodeList.getLength(); numNews++) {
				Node mainNode = nodeList.item(numNews);
				if (mainNode.getNodeType() == Node.ELEMENT_NODE) {
					Element childElement = (Element) mainNode;
					// Takes the text of the first child node of the item's first title element.
					title = ((Element) childElement
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					// Strips tags with a non-greedy match, so "<b>Rain</b> today" becomes "Rain
					// today".
					description = ((Element) childElement
							.getElementsByTagName("description").item(0))
							.getChildNodes().item(0).getNodeValue().toString()
							.replaceAll("\\<.*?\\>","");
					speechText += title + ". ";
					// Sort order alternates 0, 1, 0 by position, and row ids start at 100, so the
					// third item gets 100 + 2 = 102.
					listItems.add(new NewsItem2(title,
							description, numNews % 2, 0, numNews + 100));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		lv.setAdapter(new DarkRowAdapter(this, listItems));
		ImageView previous = (ImageView) findViewById(R.id.previous);
		previous.setOnClickListener(new OpenAstrologyClickListener(this));
		ImageView next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new OpenStocksClickListener(this));
		ImageView speakToggleButton = (ImageView) findViewById(R.id.pause);
		speakToggleButton.setOnClickListener(new LocalNewsSpeakToggleListener(this,
				speakToggleButton));
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("NewsActivity", "Language is not available.");
			} else {
				// QUEUE_FLUSH drops anything already queued.
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}
		} else {
			Log.e("NewsActivity", "Could not initialize TextToSpeech.");
		}
	}
}
