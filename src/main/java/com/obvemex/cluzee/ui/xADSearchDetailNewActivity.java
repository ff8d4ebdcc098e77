/*
 * Shows one listing's details on a fixed layout: name, address, distance in miles, optional
 * reserve and menu links, and image buttons for call, map, directions and web. onCreate copies
 * intent extras into fields and wires a click listener to each control, giving each listener this
 * activity. makeCall, navigate, showMap and sendSimpleEmail report an event type and the listing's
 * lid to the notify service before starting an intent built from those fields. webSearch starts a
 * web search for the name without reporting anything.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADSearchDetailNewActivity extends Activity {

	String name = "";
	String street = "";
	String phone = "5555555555";
	String latitude = "42.1617";
	String longitude = "88.1425";
	String locationId = "";
	String lid = "";
	/**
	 * distance comes from the "dist" extra and is 0.0 when that key is absent.
	 */
	double distance;
	/**
	 * Zero means there is no reservation link, and it is also what getInt returns when the key is
	 * absent.
	 */
	int openTableRestId;
	/**
	 * The review arrays are read only when this flag is exactly 1. Otherwise they stay null.
	 */
	int reviewPresent;
	String allMenuUrl = "";
	/**
	 * These five arrays are filled from parallel extras, so index i in each one describes the same
	 * review.
	 */
	String reviewAuthors[];
	String ratings[];
	String reviewDates[];
	String reviewTitles[];
	String reviewDescs[];

	// Reports a user action on the listing to the notify service and
	// collects the response headers; the response body is read and dropped.
	public String notifyServer(String notificationType, String listingId,
			String userId, String version) {
		String statusLine = "";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// The type, listing id and user id are concatenated as given, with v fixed at 1.1.
			String serviceUrl = "http://local.xad.com/rest/notify?t="
					+ notificationType
					+ "&k=YOUR_XAD_API_KEY" + "&l_id=" + listingId
					+ "&uid=" + userId + "&v=1.1";

			dbf.newDocumentBuilder();
			java.net.URL url = new java.net.URL(serviceUrl);
			java.net.URLConnection conn = url.openConnection();
			// Opening the header map connects. Each header name is followed directly by its
			// values, with no separators between them.
			Map headers = conn.getHeaderFields();
			for (Iterator i = headers.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, List<String>> entry = (Map.Entry<String, List<String>>) i
						.next();
				String headerName = entry.getKey();
				statusLine += "HeaderName: " + headerName;
				List<String> headerValues = entry.getValue();
				for (String value : headerValues) {
					statusLine += "HeaderValue: " + value;
				}
			}

			InputStream is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));

			String line = null;
			line = reader.readLine();
			// The body is read to its end and discarded, so only the header text is returned.
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();
		} catch (MalformedURLException me) {
			me.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusLine;
	}

	public void webSearch() {
		// name is null when the extras lack "name", and it is then passed as the query unchanged.
		String query = name;
		Intent i = new Intent(Intent.ACTION_WEB_SEARCH);
		i.putExtra(SearchManager.QUERY, query);
		startActivity(i);

	}

	public void makeCall() {
		notifyServer("call", lid, "AndroidTestUsr1", "Android");
		// An exception from starting the call is swallowed, and only "Calling..." is printed.
		try {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + phone));
			startActivity(intent);
		} catch (Exception e) {
			System.out.println("Calling...");
		}
	}

	public void navigate() {
		notifyServer("direction", lid, "AndroidTestUsr1", "Android");
		// For example, "42.1617" and "88.1425" give "google.navigation:q=42.1617,88.1425".
		String preParedUri = "google.navigation:q=" + latitude + ","
				+ longitude;
		Intent i = new Intent("android.intent.action.VIEW",
				Uri.parse(preParedUri));
		startActivity(i);
	}

	/**
	 * This static array is shared by all instances and rebuilt on each onCreate.
	 */
	static String[] menuItems;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.xadtaxidetailactivity);

		Bundle passedBundle = getIntent().getExtras();
		if (passedBundle != null) {
			name = passedBundle.getString("name");
			street = passedBundle.getString("street");
			phone = passedBundle.getString("phone");
			latitude = Double.toString(passedBundle.getDouble("latitude"));
			longitude = Double.toString(passedBundle.getDouble("longitude"));
			locationId = passedBundle.getString("locationid");
			lid = passedBundle.getString("lid");
			distance = passedBundle.getDouble("dist");
			allMenuUrl = passedBundle.getString("allmenuurl");

			// The reserve link is built below only when this value is non-zero.
			openTableRestId = passedBundle.getInt("opentablerestid");

			reviewPresent = passedBundle.getInt("reviewpresent");
			if (reviewPresent == 1) {
				reviewAuthors = passedBundle.getStringArray("reviewauthor");
				ratings = passedBundle.getStringArray("rating");
				reviewDates = passedBundle.getStringArray("date");
				reviewTitles = passedBundle.getStringArray("title");
				reviewDescs = passedBundle.getStringArray("desc");

			}
		}

		menuItems = new String[6];
		menuItems[0] = "Call";
		menuItems[1] = "Map";
		menuItems[2] = "Directions";
		menuItems[3] = "Share";
		menuItems[4] = "Reserve";
		menuItems[5] = "Reviews";

		TextView nameField = (TextView) findViewById(R.id.taxiname);
		nameField.setText(name);

		TextView streetField = (TextView) findViewById(R.id.taxiaddress);
		streetField.setText(street);

		TextView distField = (TextView) findViewById(R.id.taxidist);
		// For example, a distance of 1.25 shows as "1.25 mi".
		distField.setText(distance + " mi");

		// Without a reservation id, the link view keeps its layout text and gets no click
		// listener.
		if (openTableRestId != 0) {
			TextView otField = (TextView) findViewById(R.id.opentablelink);
			otField.setText(Html.fromHtml("<u>Reserve Table</u>"));
			
			otField.setOnClickListener(new OpenTableClickListener(this));
		 
		}
		
		// The menu link is wired only when the URL is neither null nor empty.
		if (allMenuUrl != null && !allMenuUrl.equalsIgnoreCase("")){
			TextView allMenuField = (TextView) findViewById(R.id.allmenuslink);
			allMenuField.setText(Html
					.fromHtml("<u>View Menu</u>"));
			allMenuField.setOnClickListener(new MenuLinkClickListener(this));
		}
		
		ImageButton callButton = (ImageButton) findViewById(R.id.callbtn);
		callButton.setOnClickListener(new SearchDetailCallClickListener(this));
		
		ImageButton mapButton = (ImageButton) findViewById(R.id.mapbtn);
		mapButton.setOnClickListener(new SearchDetailMapClickListener(this));
		
		ImageButton dirButton = (ImageButton) findViewById(R.id.navbtn);
		dirButton.setOnClickListener(new SearchDetailNavigateClickListener(this));
		
		ImageButton webButton = (ImageButton) findViewById(R.id.webbtn);
		// The web button is wired to SearchDetailNewBackClickListener, given this activity.
		webButton.setOnClickListener(new SearchDetailNewBackClickListener(this));

	}

	public void sendSimpleEmail() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// The "desc" event is reported before the text/plain send intent is launched.
		notifyServer("desc", lid, "AndroidTestUsr1", "Android");

		shareIntent.setType("text/plain");

		startActivity(shareIntent);

	}

	public void showMap() {
		notifyServer("map", lid, "AndroidTestUsr1", "Android");

		// Both the start and destination parameters carry the listing's coordinates.
		String preParedUri = "http://maps.google.com/maps?" + "saddr="
				+ latitude + "," + longitude + "&daddr=" + latitude + ","
				+ longitude;

		Intent i = new Intent("android.intent.action.VIEW",
				Uri.parse(preParedUri));

		startActivity(i);

	}
}
