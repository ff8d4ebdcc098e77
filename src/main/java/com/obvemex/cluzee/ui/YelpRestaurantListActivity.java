/*
 * Lists restaurants for a category near the user. onCreate reads the category and fromhome extras,
 * settles on a starting location, starts a load task built with this activity, and reads a saved
 * install id. The location comes from the best enabled provider's last fix, or from fixed
 * coordinates when there is no provider or no fix. While the activity is resumed it listens for
 * location updates, which replace the stored location and dismiss the progress dialog. openDetail
 * launches a detail screen for the entry at a given position in the businesses list.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.obvemex.cluzee.ui.local.gasstations.YelpGasDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class YelpRestaurantListActivity extends Activity implements LocationListener
{
	org.json.simple.parser.JSONParser mapView;
	ProgressDialog progressDialog;
	ArrayList<YelpRestaurant> businesses;
	boolean busy = false;
	String installId = "CluzeeUsr";
	boolean fromHome = false;

	private LocationManager locationManager;
	private String provider;

	Location location;



	final String voiceChoiceKey = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";


	Drawable loadDrawable(String urlString)
	{
		try
		{
			// replace swaps every o.jpg, e.g. .../abc/o.jpg becomes .../abc/m.jpg.
			urlString = urlString.replace("o.jpg", "m.jpg");
			// Reads over the network on the calling thread; any failure, including a bad URL,
			// returns null.
			InputStream is = (InputStream) new URL(urlString).getContent();
			Drawable dr = Drawable.createFromStream(is, "src name");
			return dr;
		}
		catch (Exception e)
		{
			return null;
		}
	}


	public void openDetail(int position)
	{
		try
		{
			fromHome = false;
			// The extra keys match those that the detail activities in this package read.
			Intent i = new Intent(this, YelpGasDetailActivity.class);


			i.putExtra("name", this.businesses.get(position).getName());
			i.putExtra("street", this.businesses.get(position).getAddress());
			i.putExtra("phone", this.businesses.get(position).getPhone());
			i.putExtra("reviewpresent", 0);
			// Coordinates are stored as strings and parsed here; a null or non-numeric value, or a
			// bad position, throws into the catch and no screen opens.
			i.putExtra("latitude", Double.parseDouble(this.businesses.get(position).getLatitude()));
			i.putExtra("longitude", Double.parseDouble(this.businesses.get(position).getLongitude()));
			i.putExtra("mobileurl", this.businesses.get(position).getUrl());

			startActivity(i);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}



	String category = "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yelprestaurantlistactivity);

		fromHome = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			this.category = extras.getString("category");
			this.fromHome = extras.getBoolean("fromhome");
		}


		// These defaults are overwritten below when a provider exists, which is why the same
		// fallback is set again after the lookup.
		location = new Location("dummyprovider");
		// Default location until a provider gives one
		location.setLatitude(41.86);
		location.setLongitude(-87.68);


		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// Passing true restricts the choice to enabled providers; null means none is enabled.
		provider = locationManager.getBestProvider(criteria, true);


		if(provider != null)
		{
			// May return null when the provider has no cached fix.
			location = locationManager.getLastKnownLocation(provider);
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();


		}

		if(location==null)
		{
			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
		}


		// location is never null by this point.
		new YelpRestaurantListLoadTask(this,this).execute(new String[0]);


		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		if (settings != null)
		{
			if (settings.contains("InstallId")) {
				// Only a stored InstallId replaces the default CluzeeUsr.
				this.installId = settings.getString("InstallId", "CluzeeUsr");
			}
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location)
	{
		this.location = location;
		// progressDialog must be non-null by the time an update arrives.
		this.progressDialog.dismiss();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so updates are received only while the activity is in the
		// foreground.
		locationManager.removeUpdates(this);
	}


	@Override
	public void onProviderDisabled(String provider)
	{

	}

	@Override
	public void onProviderEnabled(String provider)
	{

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (provider != null)
		{
			// At most one update every 20000 ms and only after a 1 m move; skipped when onCreate
			// found no enabled provider.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{

	}

	public void showLocationsOnMap(View V)
	{

	}

}
