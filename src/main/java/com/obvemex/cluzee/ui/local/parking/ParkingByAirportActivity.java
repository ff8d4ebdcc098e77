/*
 * Runs an airport parking search for the dates, times and airport passed in from
 * AirportParkingSearchActivity, and lists the lots found. onCreate reads the extras, URL-encodes
 * the dates and times, and requests the search as XML. Each parkinglot element becomes a Bundle
 * kept in results, with its name in siteList at the same index. Location handling follows
 * ParkingActivity: a default fix, the best enabled provider, and updates between onResume and
 * onPause.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParkingByAirportActivity extends Activity implements
		LocationListener {
	String arrivalDate = "";
	String rawArrivalDate = "";
	String rawDepartureDate = "";
	String arrivalTime = "";
	String departureDate = "";
	String departureTime = "";
	/**
	 * Used when no extras arrive.
	 */
	String airportId = "LAX";
	ArrayList<String> siteList = new ArrayList<String>();
	private LocationManager locationManager;
	private String provider;
	private Location lastLocation;
	private ListView resultsList;
	ArrayList<Object> results = new ArrayList<Object>();
	String pendingSite = "";

	static String[] siteNames;
	static String[] siteLatitudes;
	static String[] siteLongitudes;

	final static HostnameVerifier trustAllHostnameVerifier = new AnyHostHostnameVerifier();

	/**
	 * Child elements whose text is parsed as a double; all other children are stored as strings.
	 */
	static final List<String> DOUBLE_EXTRAS = Arrays.asList("servicefee", "totalapr", "totallot", "total", "tax",
			"payingtoday", "totalexctax", "totalwithtax");

	public void mapAll(View view) {
	}

	/**
	 * Passes the airport code as the category extra.
	 */
	public void searchxADParking(View view) {
		Intent myIntent = new Intent(this, YelpAPRSearchListActivity.class);
		myIntent.putExtra("category", airportId);
		ParkingByAirportActivity.this.startActivity(myIntent);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aprparking);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// These keys match the ones findAtAirport puts.
			arrivalDate = extras.getString("arrdate");
			arrivalTime = extras.getString("arrtime");
			departureDate = extras.getString("deptdate");
			departureTime = extras.getString("depttime");
			airportId = extras.getString("airport");
		}

		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider
		Criteria criteria = new Criteria();
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG).show();
		}

		if (lastLocation == null) {
			/*
			 * falls back to the default coordinates
			 */
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}

		resultsList = (ListView) findViewById(R.id.ListView01);
		siteNames = new String[5];
		siteLatitudes = new String[5];
		siteLongitudes = new String[5];

		try {
			// The raw copies keep the dates as typed before they are encoded for the query.
			rawArrivalDate = arrivalDate;
			rawDepartureDate = departureDate;
			// Encodes separators for the query string, e.g. the time 10:30 becomes 10%3A30; the
			// airport code is sent unencoded.
			arrivalDate = URLEncoder.encode(arrivalDate, "UTF-8");
			departureDate = URLEncoder.encode(departureDate, "UTF-8");
			arrivalTime = URLEncoder.encode(arrivalTime, "UTF-8");
			departureTime = URLEncoder.encode(departureTime, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String params = "key=YOUR_API_KEY"
				+ "&checkindate="	+ arrivalDate 
				+ "&checkoutdate=" + departureDate 
				+ "&checkintime=" + arrivalTime 
				+ "&checkouttime=" + departureTime
				+ "&airport_id=" + airportId + "&format=xml";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Parses the whole response document and collects every parkinglot element.
			NodeList lots = dbf.newDocumentBuilder().parse(new URL("https://api.airportparkingreservations.com/v3/search?" + params)
					.openStream()).getElementsByTagName("parkinglot");
			for (int i = 0; i < lots.getLength(); i++) {
				Bundle lot = new Bundle();
				// Walks all child nodes, including whitespace text nodes, which are stored under
				// the name #text.
				for (Node n = lots.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
					if (DOUBLE_EXTRAS.contains(n.getNodeName())) {
						// For example, a total child holding 12.50 becomes getDouble("total")
						// 12.5; text that is not a number throws, which ends the loop through the
						// catch below and keeps the lots already added.
						lot.putDouble(n.getNodeName(), Double.parseDouble(n.getTextContent()));
					} else {
						lot.putString(n.getNodeName(), n.getTextContent());
					}
				}
				results.add(lot);
				// siteList and results grow together, so list position i names the lot at position
				// i in results; the name is null if the lot has no parkinglotname child.
				siteList.add(lot.getString("parkinglotname"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The adapter is built even after a failed request, in which case the list is empty.
		resultsList.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, siteList));
		resultsList.setOnItemClickListener(new AirportLotItemClickListener(this));

		TextView tv = (TextView) findViewById(R.id.msgtxt);
		Button btn = (Button) findViewById(R.id.yesbtn);
		// Shows the message and button and hides the cluzeemsg block.
		tv.setVisibility(View.VISIBLE);
		btn.setVisibility(View.VISIBLE);
		LinearLayout ldl = (LinearLayout) findViewById(R.id.cluzeemsg);
		ldl.setVisibility(View.GONE);
	}

	@Override
	public void onLocationChanged(Location curlocation) {
		lastLocation = curlocation;
	}

	@Override
	protected void onPause() {
		super.onPause();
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
		// Request location updates
		if (provider != null) {
			// Uses the same 20-second, 1-metre update limits as ParkingActivity, and only when a
			// provider was found.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
