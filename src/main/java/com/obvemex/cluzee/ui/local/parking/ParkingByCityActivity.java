/*
 * Finds parking sites near the device and lists them. On creation it takes the best enabled
 * location provider's last known fix, or default coordinates, and sends them in a search request.
 * It parses the XML reply into three static arrays, one per site: descriptions, latitudes and
 * longitudes. The descriptions fill the list, and mapAll passes the coordinate arrays to the map
 * screen. Location updates are requested in onResume and removed in onPause, and each update
 * stores the new fix and dismisses the progress dialog.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ParkingByCityActivity extends Activity implements
		LocationListener {

	private LocationManager locationManager;
	private String provider;
	private Location lastLocation;
	private ListView resultsList;
	ProgressDialog progressDialog;
	static final String[] countries = new String[] { "Afghanistan", "Albania",
		"Algeria", "American Samoa", "Andorra" };
	
	/**
	 * Static arrays indexed alike, so entry i in each describes the same site; onCreate rebuilds
	 * them.
	 */
	static String[] siteDescriptions;
	static String[] siteLatitudes;
	static String[] siteLongitudes;

	/**
	 * Sends whatever coordinate arrays the last onCreate left; if the search failed early, these
	 * are five-element arrays of nulls.
	 */
	public void mapAll(View view){
		Intent myIntent = new Intent(this, ParkingMapActivity.class );
		myIntent.putExtra("lonlist",siteLongitudes);
		myIntent.putExtra("latlist",siteLatitudes);
		startActivity(myIntent);
    }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parking);

		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider
		Criteria criteria = new Criteria();
		// The true argument limits the choice to enabled providers, so this is null when none is
		// on.
		provider = locationManager.getBestProvider(criteria, true);
		
		if(provider != null){
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}

		// getLastKnownLocation can return null when the provider has no fix yet, so the default
		// coordinates are set again here.
		if (lastLocation == null) {
			/* falls back to the default coordinates */
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}
		progressDialog = ProgressDialog.show(ParkingByCityActivity.this,
				"Please wait..", "Finding parking..", true);

		// To dismiss the dialog
		Thread parkingDialogThread = new ParkingDialogDismissThread(this);
		parkingDialogThread.start();
		
		resultsList = (ListView) findViewById(R.id.ListView01);
		// An empty description array lets the list be built even when the search throws.
		siteDescriptions = new String[0];
		siteLatitudes = new String[5];
		siteLongitudes = new String[5];
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		try {
			DocumentBuilder db;
			db = dbf.newDocumentBuilder();
			// The coordinates go into the query unencoded, with the search radius fixed at 100.
			URL url = new URL("https://services.parkingcarma.com/api/site.svc/search?api_version=\"1.0\"&api_key=\"YOUR_API_KEY\"&latitude=" + lastLocation.getLatitude() + "&longitude=" + lastLocation.getLongitude() + "&radius=100");
            URLConnection urlc = url.openConnection();
            urlc.connect();
			Document doc = db.parse(urlc.getInputStream());
			// optional, but recommended
			doc.getDocumentElement().normalize();

			Element root = doc.getDocumentElement();
			NodeList nl = doc.getElementsByTagName("site");
			// Caps the results at five, so with 12 site elements only items 0 to 4 are read.
			siteDescriptions = new String[Math.min(5, nl.getLength())];
			siteLatitudes = new String[siteDescriptions.length];
			siteLongitudes = new String[siteDescriptions.length];

			for (int i = 0; i < siteDescriptions.length; i++) {
				Node node = nl.item(i);
				// A node that is not an element leaves its slot null in all three arrays.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element el = (Element) node;
					String nameStr = "";
					nameStr += "SiteID: " + el.getAttribute("id") + "\n";
					nameStr += "Description: " + el.getAttribute("description") + "\n";
					siteDescriptions[i] = nameStr;
					siteLatitudes[i] = el.getAttribute("latitude");
					siteLongitudes[i] = el.getAttribute("longitude");
				}
			}
			
			} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		resultsList.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				siteDescriptions));
		resultsList.setTextFilterEnabled(true);
		// 0x382D2C is 3681580, and subtracting 16777216 gives -13095636, whose int bits are
		// 0xFF382D2C: the same colour with full alpha.
		resultsList.setBackgroundColor(Integer.parseInt("382D2C", 16)
				- 16777216);
		resultsList.setCacheColorHint(0); // otherwise the list view redraws
											// black while scrolling
		resultsList.setOnItemClickListener(new ParkingInfoItemClickListener(this));
	}

	@Override
	public void onLocationChanged(Location curlocation) {
		// Only later requests read this field; the list already built in onCreate is not
		// refreshed.
		lastLocation = curlocation;
		progressDialog.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so updates stop while the activity is not in front.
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
			// Asks for updates at most every 20000 ms and after at least 1 m of movement.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
