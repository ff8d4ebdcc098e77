/*
 * Shows a list of parking listings for one category. onCreate takes the category from the
 * launching intent, reads the install id from default shared preferences, fetches listings for
 * that category with the fixed type "parking", and binds them to the list through
 * ThemeListAdapter. Item clicks go to SearchListItemClickListener, which is handed this activity,
 * and openDetail reads the shared results list by position to fill extras for the detail screen.
 * After binding, every fetched listing is reported in one impression request; sendClickNotify
 * builds the matching request for a single location id.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.ResultFetcher;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ThemeListAdapter;
import com.obvemex.cluzee.ui.YelpBusiness;
import com.obvemex.cluzee.ui.xADSearchDetailNewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADAPRSearchListActivity extends Activity {
	private ListView listView;

	/**
	 * Title and fetch use this value when the intent has no extras; if extras exist without a
	 * "category" key, getString returns null and the title reads "Local Search - null".
	 */
	String category = "LAX";
	String note = "";
	String searchState = "";
	String searchDetail = "";

	GeoPoint2 geoPoint = null;
	/**
	 * Sent as the user id in fetches and notifications; replaced only when preferences hold an
	 * InstallId key.
	 */
	String installId = "CluzeeUsr";

	/**
	 * Filled once in onCreate; openDetail indexes into it, so positions must come from the adapter
	 * built on this same list.
	 */
	ArrayList<YelpBusiness> results;

	// Reports a click on a listing to the ad service and returns the response headers
	public String sendClickNotify(String locationId, String uid, String version) {
		String headers = "";
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			docBuilderFactory.newDocumentBuilder();
			URL url = new URL(
					"http://local.xad.com/rest/notify?t=click&k=YOUR_XAD_KEY"
							+ "&l_id=" + locationId + "&uid=" + uid + "&v="
							+ "1.1");
			URLConnection conn = url.openConnection();
			// Reading the header map makes the connection send the request. Names and values are
			// appended with no separator, so a header Content-Type: text/xml adds "HeaderName:
			// Content-TypeHeaderValue: text/xml".
			Map<String, List<String>> hf = conn.getHeaderFields();
			for (Map.Entry<String, List<String>> entry : hf.entrySet()) {
				String key = entry.getKey();
				headers += "HeaderName: " + key;
				List<String> values = entry.getValue();
				for (String value : values) {
					System.out.print("Header value:" + value);
					headers += "HeaderValue: " + value;
				}
			}
			InputStream in = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in));

			// the response body is read but not used
			String line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Every failure is printed and swallowed, so the caller gets whatever header text was
			// built before it, or an empty string if no response arrived.
			e.printStackTrace();
		}
		return headers;
	}

	// Reports the shown listings to the ad service and returns the response headers
	public String sendImpressionNotify(ArrayList<YelpBusiness> results,
			String uid, String version) {
		String headers = "";
		String locids = "";
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			// One l_id parameter per listing, taken from getAddress: listings with addresses a1
			// and a2 give "&l_id=a1&l_id=a2"; an empty list sends no l_id at all.
			for (int i = 0; i < results.size(); i++) {
				locids += "&l_id=" + results.get(i).getAddress();
			}
			docBuilderFactory.newDocumentBuilder();
			URL url = new URL(
					"http://local.xad.com/rest/notify?t=imp&k=YOUR_XAD_KEY"
							+ locids + "&uid=" + uid + "&v=" + "1.1");

			URLConnection conn = url.openConnection();
			Map<String, List<String>> hf = conn.getHeaderFields();

			for (Map.Entry<String, List<String>> entry : hf.entrySet()) {
				String key = entry.getKey();
				headers += "HeaderName: " + key;
				List<String> values = entry.getValue();
				for (String value : values) {
					headers += "HeaderValue: " + value;
				}
			}
			InputStream in = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in));

			// the response body is read but not used
			String line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return headers;
	}

	/**
	 * Packs the listing at this position into extras for the detail screen; "lid" carries the same
	 * getAddress value used as l_id in the impression request, while "locationid" is always the
	 * fixed "temp". A position outside results throws IndexOutOfBoundsException.
	 */
	public void openDetail(int position) {
		Intent intent = new Intent(xADAPRSearchListActivity.this,
				xADSearchDetailNewActivity.class);
		intent.putExtra("name", results.get(position).getAlias());
		intent.putExtra("street", results.get(position).getImageUrl() + ", "
				+ results.get(position).getPhone() + ", "
				+ results.get(position).getUrl() + ", "
				+ results.get(position).getCategories() + "");
		intent.putExtra("phone", results.get(position).getRatingUrl());
		intent.putExtra("latitude", results.get(position).getLatitude());
		intent.putExtra("longitude", results.get(position).getLongitude());
		intent.putExtra("locationid", "temp");
		intent.putExtra("lid", results.get(position).getAddress());
		startActivity(intent);

	}

	public void goHome(View view) {
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localapractivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			category = extras.getString("category");
		}

		final TextView title = (TextView) findViewById(R.id.localtitle);
		title.setText("Local Search - " + category);

		results = new ArrayList<YelpBusiness>();

		ResultFetcher ls = new ResultFetcher();
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (settings != null) {
			if (settings.contains("InstallId")) {
				installId = settings.getString("InstallId", "CluzeeUsr");
			}
		}

		// Replaces the empty list made above with the fetcher's list for this category, the type
		// "parking" and the install id.
		results = ls.fetchListingsByLocation(category, "parking", installId);
		String[] text = new String[results.size()];
		for (int i = 0; i < results.size(); i++) {
			text[i] = results.get(i).getAlias();
		}
		ThemeListAdapter adapter = new ThemeListAdapter(this, results);
		listView = (ListView) findViewById(R.id.ListView01);
		// The empty1 view is shown instead of the list when the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty1));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchListItemClickListener(this));

		// The install id is passed as both uid and version; the returned header text is discarded.
		sendImpressionNotify(results, installId, installId);
	}
}
