/*
 * Loads nearby restaurants from a remote server for the device's position, sorts them and lists
 * them, and starts navigation to the one picked. onCreate settles on a position, shows a progress
 * dialog, reads the server's semicolon-separated lines into SortableItem objects, and attaches a
 * RestaurantListAdapter with an OpenTableItemClickListener. Location updates run between onResume
 * and onPause. They only replace the stored location and dismiss the dialog; the list is not
 * rebuilt from them.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.local.taxi.xADTaxiMapActivity;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class OpenTableListActivity extends Activity implements LocationListener {

	ProgressDialog progressDialog;

	private ListView listView;
	private LocationManager locationManager;
	private Location location;
	GeoLookup helper = new GeoLookup();

	private String provider;

	ArrayList<SortableItem> restaurants;

	/**
	 * Uses the subtitle of the chosen item as the navigation query; pos must be a valid index into
	 * restaurants.
	 */
	public void navigateTo(int pos) {
		String title = restaurants.get(pos).getSubtitle();

		Uri gmmIntentUri = Uri.parse("google.navigation:q=" + title);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(mapIntent);
	}

	int count;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restaurantlistactivity);

		// Permitting everything on this thread lets the blocking network read below run in
		// onCreate on the main thread without StrictMode raising an exception.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 

		File directory = new File("/data/data/com.obvemex.cluzee.ui/" + "databases");
		directory.mkdirs();
		String[] filelist = directory.list();

		if (filelist != null) {
			for(int i = 0; i < filelist.length; i++) {

				String s = filelist[i];
			}
		}else {
			System.out.println("There are no files");
		}

		// These fixed fallback coordinates are used when no provider is enabled or no last known
		// location exists, so a location is always set before the request URL is built.
		location = new Location("dummyprovider");
		location.setLatitude(41.86);
		location.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		provider = locationManager.getBestProvider(criteria, true);

		if(provider != null) {
			location = locationManager.getLastKnownLocation(provider);
		}else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}

		if(location == null) {
			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
		}

		progressDialog = ProgressDialog.show(this, "Please wait..", "Cluzee is searching restaurants..", true);

		// progressDialog is assigned just above, before this thread starts and before any location
		// update can dismiss it.
		Thread t = new DialogDismissThread(this);
		t.start();

		try {
			restaurants = new ArrayList<SortableItem>();
			// Latitude and longitude are appended as path segments in their default double text
			// form.
			URL url = new URL("http://restaurants.example:8080/examples/dbconnection/" + location.getLatitude() + "/" + location.getLongitude());
			URLConnection uc = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				SortableItem item = new SortableItem();
				// Each line must carry ten fields in this order: title, subtitle, sample,
				// description, details, extra, category, latitude, longitude and distance. For
				// example, a line ending in ;10.0;20.0;1.5 gives a distance of 1.5. A line with
				// fewer fields or a non-numeric number throws, reading stops there, and the rows
				// already parsed are kept.
				String[] arr_templ = inputLine.split(";");
				item.setTitle(arr_templ[0]);
				item.setSubtitle(arr_templ[1]);
				item.setSample(arr_templ[2]);
				item.setDescription(arr_templ[3]);
				item.setDetails(arr_templ[4]);
				item.setExtra(arr_templ[5]);
				item.setCategory(arr_templ[6]);
				item.setLatitude(Double.parseDouble(arr_templ[7]));
				item.setLongitude(Double.parseDouble(arr_templ[8]));
				item.setDistance(Double.parseDouble(arr_templ[9]));

				restaurants.add(item);
			}
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sorting uses the natural order of SortableItem. When the request failed, the list is
		// empty and the screen shows no rows.
		Collections.sort(restaurants);
		
		
		RestaurantListAdapter adapter = new RestaurantListAdapter(this, restaurants);

		listView = (ListView) findViewById(R.id.ListView01);
		this.listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OpenTableItemClickListener(this));

	}

	/* Request updates when resumed */
	@Override
	protected void onResume() {
		super.onResume();
		if(provider != null) {
			// Asks for updates at most every 20000 ms and after at least 1 metre of movement.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	/* Remove the locationlistener updates when Activity is paused */
	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
		progressDialog.dismiss();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	public void showLocationsOnMap(View v){
		Intent i = new Intent(this, xADTaxiMapActivity.class);
		startActivity(i);
	}
}
