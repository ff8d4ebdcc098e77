/*
 * Shows the detail screen for one listing passed in through intent extras: name, street, distance,
 * optional reservation and menu links, and the first review if any. Buttons and links get listener
 * objects built with this activity. The public action methods (map, email, call, navigate, web
 * search) each start a system intent. All but the web search first call sendNotify with an action
 * type and listingId, which opens and reads a URL connection before returning.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class xADTaxiDetailActivity extends Activity {

	/**
	 * These defaults stand only when the activity starts with no extras; with extras, a missing
	 * string key gives null instead.
	 */
	String taxiName = "";
	String taxiStreet = "";
	String phoneNumber = "8473821199";
	String latitude = "42.1617";
	String longitude = "88.1425";
	String locationId = "";
	String listingId = "";
	String[] optionList;
	double distance;
	String allMenuUrl = "";
	String openTableRestId;
	int reviewPresent;
	/**
	 * The five review lists are filled from parallel extras arrays, so index 0 of each belongs to
	 * the same review; only that first entry is displayed.
	 */
	List<String> reviewAuthors = new ArrayList<String>();
	List<String> ratings = new ArrayList<String>();
	List<String> reviewDates = new ArrayList<String>();
	List<String> reviewTitles = new ArrayList<String>();
	List<String> reviewDescs = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xadtaxidetailactivity);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			taxiName = b.getString("name");
			taxiStreet = b.getString("street");
			phoneNumber = b.getString("phone");
			// getDouble gives 0.0 for a missing key, so the coordinates become "0.0" rather than
			// keeping the field defaults.
			latitude = Double.toString(b.getDouble("latitude"));
			longitude = Double.toString(b.getDouble("longitude"));
			locationId = b.getString("locationid");
			listingId = b.getString("lid");
			distance = b.getDouble("dist");
			allMenuUrl = b.getString("allmenuurl");
			openTableRestId = b.getString("opentablerestid");
			reviewPresent = b.getInt("reviewpresent");
			// Review arrays are copied only when reviewpresent is exactly 1; any other value
			// leaves the lists empty, and the review panel is then hidden below.
			if (reviewPresent == 1) {
				Collections.addAll(reviewAuthors, b.getStringArray("reviewauthor"));
				Collections.addAll(ratings, b.getStringArray("rating"));
				Collections.addAll(reviewDates, b.getStringArray("date"));
				Collections.addAll(reviewTitles, b.getStringArray("title"));
				Collections.addAll(reviewDescs, b.getStringArray("desc"));
			}
		}
		menuItems = new String[6];
		menuItems[0] = "Call";
		menuItems[1] = "Map";
		menuItems[2] = "Directions";
		menuItems[3] = "Share";
		menuItems[4] = "Reserve";
		menuItems[5] = "Reviews";

		TextView title = (TextView) findViewById(R.id.taxiname);
		title.setText(taxiName);

		TextView address = (TextView) findViewById(R.id.taxiaddress);
		address.setText(taxiStreet);

		TextView distText = (TextView) findViewById(R.id.taxidist);
		// Concatenating a double uses Double.toString, so a distance of 1.5 shows as "1.5 mi" and
		// 2 shows as "2.0 mi".
		distText.setText(distance + " mi");

		// The reservation link is wired whenever the id is non-null, even if it is empty; the menu
		// link below also needs a non-empty URL.
		if (openTableRestId != null) {
			TextView orTextView = (TextView) findViewById(R.id.opentablelink);
			orTextView.setText(Html.fromHtml("<u>Reserve Table</u>"));
			orTextView.setOnClickListener(new OpenTableClickListener(this));
		}

		if (allMenuUrl != null && !allMenuUrl.equalsIgnoreCase("")) {
			TextView allmenuTextView = (TextView) findViewById(R.id.allmenuslink);
			allmenuTextView.setText(Html.fromHtml("<u>View Menu</u>"));
			allmenuTextView.setOnClickListener(new AllMenuClickListener(this));
		}

		ImageButton callbtn = (ImageButton)findViewById(R.id.callbtn);
		callbtn.setOnClickListener(new XadCallClickListener(this));
		
		ImageButton mapbtn = (ImageButton)findViewById(R.id.mapbtn);
		mapbtn.setOnClickListener(new XadMapClickListener(this));
		
		ImageButton navbtn = (ImageButton)findViewById(R.id.navbtn);
		navbtn.setOnClickListener(new NavigateClickListener(this));
		

		ImageButton infobtn = (ImageButton) findViewById(R.id.webbtn);
		infobtn.setOnClickListener(new DetailClickListener(this));

		// Visibility depends only on the titles; when titles exist, the author and description
		// lists are checked separately, since their arrays may be shorter.
		if (reviewTitles == null || reviewTitles.size() == 0) {
			LinearLayout ll = (LinearLayout) findViewById(R.id.linearlayout3);
			ll.setVisibility(LinearLayout.GONE);
		} else {
			if (reviewTitles != null && reviewTitles.size() > 0) {
				TextView revtitle = (TextView) findViewById(R.id.toptext1);
				revtitle.setText(reviewTitles.get(0));
			}
			if (reviewAuthors != null && reviewAuthors.size() > 0) {
				TextView revtv = (TextView) findViewById(R.id.reviewer);
				revtv.setText(reviewAuthors.get(0));
			}
			if (reviewDescs != null && reviewDescs.size() > 0) {
				TextView descv = (TextView) findViewById(R.id.desc);
				descv.setText(reviewDescs.get(0));
			}
		}

		if (optionList != null) {
			int len = optionList.length;

		}

	}

	public void showMap() {
		sendNotify("map", listingId, "AndroidTestUsr1", "Android");
		// The same coordinates are used for both start and destination, so the map opens on the
		// listing's point.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + latitude + "," + longitude + "&daddr=" + latitude + "," + longitude));
		startActivity(intent);
	}

	public void sendSimpleEmail() {
		sendNotify("desc", listingId,"AndroidTestUsr1", "Android");
		// The send intent carries only a MIME type and no text extras, so the receiving app starts
		// with an empty message.
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		startActivity(intent);
	}

	public void makeCall() {
		sendNotify("call", listingId, "AndroidTestUsr1", "Android");
		String uri;
		try {
			uri = "tel:" + phoneNumber;
			// ACTION_CALL places the call directly rather than opening the dialer; any exception
			// here is caught and only a line is printed, so the screen stays open.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse(uri));
			startActivity(callIntent);
		} catch (Exception ex) {
			System.out.println("Calling...");
		}
	}

	// Reports a user action to the notify service; returns the response headers as text.
	public String sendNotify(String type, String lid, String uid, String via) {
		String response = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;

		try {

			db = dbf.newDocumentBuilder();

			// type and lid are placed into the query string exactly as given.
			URL oracle = new URL("http://test.xad.com/rest/notify?t=" + type + "&k=YOUR_API_KEY&l_id=" + lid + "&uid=" + uid + "&v=1.1");
			URLConnection yc = oracle.openConnection();
			// Asking for the header fields makes the request. Each header name is appended, then
			// all of its values, with no separators; for example, name A with values x and y gives
			// "HeaderName: AHeaderValue: xHeaderValue: y".
			Map<String, List<String>> headers = yc.getHeaderFields();

			Set<String> headerNames = headers.keySet();
			Iterator<String> itr = headerNames.iterator();

			while (itr.hasNext()) {
				String headerName = itr.next();
				response += "HeaderName: " + headerName;
				List<String> headerValues = headers.get(headerName);
				Iterator<String> itr2 = headerValues.iterator();
				while (itr2.hasNext()) {
					String headerValue = itr2.next();
					response += "HeaderValue: " + headerValue;
				}

			}

			// The body is read line by line and thrown away; only the headers reach the result.
			InputStream in = yc.getInputStream();

			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(in));
			String inputLine = bufferedreader.readLine();
			while (inputLine != null) {
				inputLine = bufferedreader.readLine();
			}
			bufferedreader.close();

		} catch (MalformedURLException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any exception, the headers gathered so far are returned, so a failure before the
		// headers arrive yields an empty string.
		return response;
	}

	public void navigate() {
		sendNotify("direction", listingId, "AndroidTestUsr1", "Android");
		// The google.navigation URI gives the coordinates to a navigation app as the destination
		// query.
		Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
		startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
	}

	public void searchWeb() {
		// Unlike the other actions, this one sends no notify call; the search query is just the
		// listing name.
		Intent webSearchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
		webSearchIntent.putExtra(SearchManager.QUERY, taxiName);
		startActivity(webSearchIntent);
	}

	/**
	 * Shared by all instances and refilled with the same six labels on each onCreate.
	 */
	static String[] menuItems;
}
