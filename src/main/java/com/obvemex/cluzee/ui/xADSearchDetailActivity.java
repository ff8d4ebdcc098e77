/*
 * Shows a fixed six-entry action list for one listing, whose details arrive as intent extras, and
 * turns actions into outgoing intents. reserveTable, makeCall, navigate, sendSimpleEmail and
 * showMap each report their own event type and the listing's lid through notifyServer before
 * starting a view, call or send intent. Those intents are built from the fields that onCreate
 * fills, so onCreate must run before any of these actions. Item clicks go to a
 * SearchDetailClickListener that is given this activity.
 */
package com.obvemex.cluzee.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADSearchDetailActivity extends ListActivity {

	/**
	 * These defaults remain only when the intent carries no extras at all.
	 */
	String name = "";
	String street = "";
	String phone = "5555550100";
	String latitude = "42.1617";
	String longitude = "88.1425";
	String locationId = "";
	String lid = "";

	// Reports a user action on the listing to the notify service and
	// collects the response headers; the response body is read and dropped.
	public String notifyServer(String notificationType, String listingId,
			String userId, String version) {
		String statusLine = "";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// The event type, listing id and user id are appended exactly as given. The v
			// parameter is always 1.1.
			String serviceUrl = "http://local.xad.com/rest/notify?t="
					+ notificationType
					+ "&k=YOUR_XAD_API_KEY" + "&l_id=" + listingId
					+ "&uid=" + userId + "&v=1.1";

			dbf.newDocumentBuilder();
			java.net.URL url = new java.net.URL(serviceUrl);
			java.net.URLConnection conn = url.openConnection();
			// Reading the header map opens the connection. Each header adds its name and then one
			// entry per value, with no separator; for example, a header A with values 1 and 2
			// gives "HeaderName: AHeaderValue: 1HeaderValue: 2".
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
			// Reading until readLine returns null drains the whole response before the reader is
			// closed.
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

	public void reserveTable() {
		// The reservation page opened here has a fixed restId and does not depend on the listing's
		// fields.
		notifyServer("checkin", lid, "AndroidTestUsr1", "Android");

		String preParedUri = "http://mobile.opentable.com/opentable/?restId=3307&ref=1234";
		Intent i = new Intent("android.intent.action.VIEW",
				Uri.parse(preParedUri));

		startActivity(i);

	}

	public void makeCall() {
		notifyServer("call", lid, "AndroidTestUsr1", "Android");
		// Any exception from starting the call intent is swallowed, and only "Calling..." is
		// printed.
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
		// For example, latitude "42.1617" and longitude "88.1425" give
		// "google.navigation:q=42.1617,88.1425".
		String preParedUri = "google.navigation:q=" + latitude + ","
				+ longitude;
		Intent i = new Intent("android.intent.action.VIEW",
				Uri.parse(preParedUri));
		startActivity(i);
	}

	/**
	 * The array is static, so every instance shares it, and each onCreate replaces it.
	 */
	static String[] menuItems;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Bundle passedBundle = getIntent().getExtras();
		// If extras exist but a string key is missing, getString gives null. A missing double
		// gives 0.0, so latitude becomes "0.0".
		if (passedBundle != null) {
			name = passedBundle.getString("name");
			street = passedBundle.getString("street");
			phone = passedBundle.getString("phone");
			latitude = Double.toString(passedBundle.getDouble("latitude"));
			longitude = Double.toString(passedBundle.getDouble("longitude"));
			locationId = passedBundle.getString("locationid");
			lid = passedBundle.getString("lid");
		}

		menuItems = new String[6];
		menuItems[0] = "Call";
		menuItems[1] = "Map";
		menuItems[2] = "Directions";
		menuItems[3] = "Share";
		menuItems[4] = "Reserve";
		menuItems[5] = "Reviews";

		// insert menu items
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				menuItems));

		ListView lv = getListView();
		lv.setTextFilterEnabled(true);

		lv.setBackgroundColor(0xFF382D2C);
		// A cache colour hint of 0 keeps the list background colour visible while scrolling.
		lv.setCacheColorHint(0);
		lv.setOnItemClickListener(new SearchDetailClickListener(this));

	}

	public void onMenuSelected(int position) {
	}

	public void sendSimpleEmail() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// The "desc" event is reported before the plain-text send intent is started.
		notifyServer("desc", lid, "AndroidTestUsr1", "Android");

		shareIntent.setType("text/plain");

		startActivity(shareIntent);

	}

	public void showMap() {
		notifyServer("map", lid, "AndroidTestUsr1", "Android");

		// Start and destination are both the listing's point, for example
		// saddr=42.1617,88.1425&daddr=42.1617,88.1425.
		String preParedUri = "http://maps.google.com/maps?" + "saddr="
				+ latitude + "," + longitude + "&daddr=" + latitude + ","
				+ longitude;

		Intent i = new Intent("android.intent.action.VIEW",
				Uri.parse(preParedUri));

		startActivity(i);

	}
}
