/*
 * Lists up to five deals from a remote XML feed in the shared weather layout and reads the first
 * deal's text aloud. onCreate relaxes StrictMode so the feed can be fetched and parsed on the main
 * thread, then fills a DarkRowAdapter with the results. onInit speaks speechText once the
 * TextToSpeech engine is ready. The previous, next and pause buttons are wired to separate
 * listener classes that receive this activity.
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

public class DealsAdsActivity extends Activity implements TextToSpeech.OnInitListener {
	TextToSpeech tts;
	/**
	 * Stays null when the fetch fails before the prefix is assigned.
	 */
	String speechText;
	boolean stopped = false;

	/**
	 * Shuts down the speech engine before going to the home screen, so the deals stop playing.
	 */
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

		// Allows the synchronous network fetch below to run on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout03);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.BOTTOM);
		ListView lv = (ListView) findViewById(R.id.ListView02);
		lv.setAdapter(null);
		String movieTitle = null;
		String movieDescription = null;
		ArrayList<NewsItem2> listItems = new ArrayList<NewsItem2>();
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			int numMovie = 0;
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db
					.parse(new URL(
							"http://api.groupon.com/v2/deals.xml?division_id=chicago&client_id=YOUR_CLIENT_ID")
							.openStream());
			doc.getDocumentElement().normalize();
			Element guideElement = doc.getDocumentElement();
			NodeList nodeList = doc.getElementsByTagName("deal");
			speechText = "Here are Deals ";
			// Reads at most the first five deal elements; any exception while reading them ends
			// the loop, and the deals already added stay in the list.
			for (numMovie = 0; numMovie < 5; numMovie++) {
				Node mainNode = nodeList.item(numMovie);
				if (mainNode.getNodeType() == Node.ELEMENT_NODE) {
					Element childElement = (Element) mainNode;
					movieTitle = ((Element) childElement
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					// pitchHtml holds markup; the non-greedy pattern removes each tag, so
					// "<b>50%</b> off" becomes "50% off".
					movieDescription = ((Element) childElement
							.getElementsByTagName("pitchHtml").item(0))
							.getChildNodes().item(0).getNodeValue().toString()
							.replaceAll("\\<.*?\\>","");
					// Only the first deal is spoken; the others appear only in the list.
					if (numMovie == 0)
						speechText += movieDescription;
					listItems.add(new NewsItem2(movieTitle,
							movieDescription, numMovie % 2, 0, numMovie + 100));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set even when the fetch fails, which leaves the list empty or partial.
		lv.setAdapter(new DarkRowAdapter(this, listItems));
		ImageView previous = (ImageView) findViewById(R.id.previous);
		previous.setOnClickListener(new OpenHealthNewsListener(this));
		ImageView next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new DealsNoOpClickListener(this));
		ImageView speakToggleButton = (ImageView) findViewById(R.id.pause);
		speakToggleButton.setOnClickListener(new DealsSpeakToggleListener(this,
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

		// Speaks only after the engine reports success and US English is usable; otherwise it just
		// logs.
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("DealsAdsActivity", "Language is not available.");
			} else {
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			Log.e("DealsAdsActivity", "Could not initialize TextToSpeech.");
		}

	}

}
