/*
 * Shows a weather forecast list with icons and reads the first forecast aloud. onCreate first
 * picks a location: the best enabled provider's last fix, or else fixed default coordinates. It
 * then shows a progress dialog and starts DismissDialogThread. Next it fetches a forecast feed
 * synchronously and turns each forecast element into a NewsItem for NewsItemAdapter. Location
 * updates are requested only between onResume and onPause, and the first update dismisses the
 * dialog. onTouch turns a horizontal drag in either direction into opening NewsActivity.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.io.InputStream;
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

public class CustomAdapterExample extends Activity implements
		LocationListener, TextToSpeech.OnInitListener, View.OnTouchListener {
	ProgressDialog progressDialog;
	private LocationManager locationManager;
	private String providerName;
	/**
	 * Set to fixed default coordinates whenever no provider or no last fix is available.
	 */
	private Location lastLocation;
	/**
	 * X position of the last ACTION_DOWN, compared with the ACTION_UP position in onTouch.
	 */
	float touchStartX;
	TextToSpeech tts;
	String speechText = "";
	boolean stopped = false;

	/**
	 * Returns null on any failure, such as a bad URL, a network error or an undecodable image,
	 * because every exception is swallowed.
	 */
	private Drawable loadDrawable(String urlString) {
		Drawable d = null;
		try {
			d = Drawable.createFromStream((InputStream) new URL(urlString)
					.getContent(), "src name");
		} catch (Exception e) {
		}
		return d;
	}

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

		// Set first so lastLocation holds a value even when the provider lookup below finds
		// nothing.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// Passing true limits the choice to enabled providers; a null result means none is
		// enabled, which triggers the toast.
		providerName = locationManager.getBestProvider(criteria, true);
		if (providerName != null) {
			// getLastKnownLocation can return null when the provider has no fix yet, which the
			// check below covers.
			lastLocation = locationManager.getLastKnownLocation(providerName);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG).show();
		}

		if (lastLocation == null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}
		// Indeterminate dialog; onLocationChanged dismisses it when a fix arrives.
		progressDialog = ProgressDialog.show(this, "Please wait...",
				"Finding your current location...", true);
		DismissDialogThread cancelDialogThread = new DismissDialogThread(this);
		cancelDialogThread.start();

		tts = new TextToSpeech(this, this);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout03);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.BOTTOM);
		ListView lv = (ListView) findViewById(R.id.ListView02);
		lv.setAdapter(null);
		String moviePic = null;
		String movieTitle = null;
		String movieDescription = null;
		ArrayList<NewsItem> listItems = new ArrayList<NewsItem>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {

			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db
					.parse(new URL(
							"http://api.wxbug.net/getForecastRSS.aspx?ACode=YOUR_API_CODE&zipcode=60010&unittype=0&OutputType=1")
							.openStream());
			doc.getDocumentElement().normalize();
			Element guideElement = doc.getDocumentElement();
			NodeList nodeList = doc.getElementsByTagName("aws:forecast");
			// Only the first forecast's prediction follows this prefix in the spoken text.
			speechText += "Here are the latest weather conditions ";
			for (int numMovie = 0; numMovie < nodeList.getLength(); numMovie++) {
				Node mainNode = nodeList.item(numMovie);
				if (mainNode.getNodeType() == Node.ELEMENT_NODE) {
					Element childElement = (Element) mainNode;

					movieTitle = ((Element) childElement
							.getElementsByTagName("aws:description").item(0))
							.getChildNodes().item(0).getNodeValue();

					movieDescription = ((Element) childElement
							.getElementsByTagName("aws:prediction").item(0))
							.getChildNodes().item(0).getNodeValue();
					if (numMovie == 0)
						speechText += movieDescription;
					Element image = ((Element) childElement
							.getElementsByTagName("aws:image").item(0));
					moviePic = image.getChildNodes().item(0).getNodeValue();
					// A null drawable from a failed download is still set on the item.
					Drawable drawable = loadDrawable(moviePic);

					// The third argument alternates 0 and 1 with the position; the last argument
					// is the position plus 100.
					NewsItem newsItem = new NewsItem(movieTitle,
							movieDescription, numMovie % 2, 0, numMovie + 100);
					newsItem.setImage(drawable);
					listItems.add(newsItem);
				}
			}
		} catch (IOException e) {
			System.out.println("Exception = " + e);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set even after a failed fetch, which leaves the list empty or partial.
		lv.setAdapter(new NewsItemAdapter(this, listItems));
		ImageView previous = (ImageView) findViewById(R.id.previous);
		previous.setOnClickListener(new ExampleNoOpClickListener(this));
		ImageView next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new OpenNewsClickListener(this));
		ImageView speakToggleButton = (ImageView) findViewById(R.id.pause);
		speakToggleButton.setOnClickListener(new SpeakToggleListener(this,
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
				Log.e("CustomAdapterExample", "Language is not available.");
			} else {
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			Log.e("CustomAdapterExample", "Could not initialize TextToSpeech.");
		}

	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation = location;

		// Closes the location dialog once a fix has arrived.
		progressDialog.dismiss();
	
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the request in onResume, so updates stop while the activity is not in the
		// foreground.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks for updates at least 20 000 ms and 1 metre apart; skipped when no enabled provider
		// was found.
		if (providerName != null)
			locationManager.requestLocationUpdates(providerName, 20 * 1000, 1,
					this);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		// Returning true for every event consumes the whole gesture.
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchStartX = e.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			float currentX = e.getX();

			// Any horizontal difference opens NewsActivity, left or right alike. For example, down
			// at x=100 and up at x=40 opens it, while equal positions, as in a tap, open nothing.
			if (touchStartX < currentX) {
				Intent exampleIntent = new Intent(
						((View) view).getContext(),
						NewsActivity.class);
				startActivityForResult(exampleIntent, 0);
			}

			if (touchStartX > currentX) {
				Intent exampleIntent = new Intent(
						((View) view).getContext(),
						NewsActivity.class);
				startActivityForResult(exampleIntent, 0);
			}
			break;
		}
		}
		return true;
	}
}
