/*
 * Parking screen that keeps a current location and opens the map and parking search screens from
 * its buttons. onCreate picks the best enabled provider and takes its last known fix. It falls
 * back to fixed default coordinates when there is no provider or no fix. onResume and onPause
 * start and stop the updates that refresh lastLocation. The text-to-speech callbacks speak
 * speechText once the engine is ready and release the engine on destroy.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.util.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class ParkingActivity extends Activity implements LocationListener,
		TextToSpeech.OnInitListener {
	private LocationManager locationManager;
	private String provider;
	private Location lastLocation;
	private TextToSpeech speech;
	private String speechText = "";
	Dialog dialog;
	private ListView resultsList;
	private ArrayList<Object> results = new ArrayList<Object>();
	
	/**
	 * Closes dialog only when it exists and is showing; otherwise the call does nothing.
	 */
	public void dismissDialog(View view){
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
    }
	
	public void mapAll(View view){
		Intent myIntent = new Intent(this, ParkingMapActivity.class);
		ParkingActivity.this.startActivity(myIntent);
    }
	
	/**
	 * Opens the search list with the category extra set to parking.
	 */
	public void searchxADParking(View view) {
    	Intent myIntent = new Intent(this, YelpSearchAPRListActivity.class);
        myIntent.putExtra("category", "parking");
        ParkingActivity.this.startActivity(myIntent);
    }
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parking);

		// Default coordinates, used when no provider is enabled; they are replaced below when a
		// fix is available.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);
		
		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider
		Criteria criteria = new Criteria();
		// The true flag limits the choice to enabled providers; null means none is on, which
		// triggers the toast.
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG).show();
		}

		// getLastKnownLocation returns null when the provider has no fix, so the defaults are
		// restored here.
		if (lastLocation == null) {
			/* falls back to the default coordinates */
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}

		resultsList = (ListView) findViewById(R.id.ListView01);
		// The results list starts hidden.
		resultsList.setVisibility(View.GONE);
		TextView tv = (TextView) findViewById(R.id.msgtxt);
		Button btn = (Button) findViewById(R.id.yesbtn);
	}

	@Override
	public void onLocationChanged(Location curlocation) {
		lastLocation = curlocation;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the request in onResume so updates stop while the screen is in the
		// background.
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
			// Asks for updates at most every 20 seconds and only after at least 1 metre of
			// movement; skipped when no provider was found.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any speech in progress and frees the engine.
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
	}

	@Override
	public void onInit(int status) {
		// Speaks only once US English is set; missing language data or an unsupported language is
		// logged instead.
		if (status == TextToSpeech.SUCCESS) {
			int result = speech.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("ParkingActivity", "Language is not available.");
			} else {
				// QUEUE_FLUSH drops anything still queued before speaking.
				speech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}
		} else {
			Logger.logError("ParkingActivity", "Could not initialize TextToSpeech.");
		}
	}
}
