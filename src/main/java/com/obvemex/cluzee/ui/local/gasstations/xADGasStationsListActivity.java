/*
 * Shows gas stations near the device as a tappable list. onCreate picks the best enabled location
 * provider and takes its last known fix, or fixed fallback coordinates if there is none. It shows
 * a progress dialog, reads the stored install id, and fetches listings through ResultFetcher
 * before binding them to the list with ThemeListAdapter. openStationDetail turns one listing and
 * its reviews into extras for the detail screen. Location updates run between onResume and
 * onPause, and onStart loads the voice preference and starts FallbackLoadTask.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.PlaceInfo;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ResultFetcher;
import com.obvemex.cluzee.ui.YelpBusiness;
import com.obvemex.cluzee.ui.xADLocalMapActivity;
import com.obvemex.cluzee.ui.ThemeListAdapter;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiMapActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADGasStationsListActivity extends Activity implements LocationListener{
	
	/**
	 * Shown in onCreate and dismissed in onLocationChanged when a fix arrives.
	 */
	ProgressDialog loadingDialog;
	private LocationManager locationManager;
	private String providerName;
	/**
	 * Search origin: after onCreate it holds either a real fix or the fallback point, never null.
	 */
	private Location lastLocation;
	/**
	 * Rows in the list come from this same list, so openStationDetail treats its argument as an
	 * index here; an index out of range throws IndexOutOfBoundsException.
	 */
	ArrayList<YelpBusiness> stations;
	private ListView stationList;
	
	CluzeeService cluzeeService;
	/**
	 * Kept as the default unless default preferences hold an "InstallId" entry.
	 */
	String installId = "CluzeeUsr";
	/**
	 * Set from the "fromhome" extra; it stays false when the activity is started without extras.
	 */
	boolean fromHome = false;
    
	/**
	 * Preferences file and key that onStart reads to choose voiceName.
	 */
	final String voiceChoicePrefs = "voicechoice";
    final String voiceChoiceIndexKey = "voicechoiceidx";
    String voiceName = "default";
	
	/**
	 * Formats with at most two decimals and parses the text back, e.g. 1.236 becomes "1.24" and
	 * then 1.24. US symbols keep the decimal point as '.', which Double.valueOf needs; a comma
	 * separator would make it throw NumberFormatException.
	 */
	double roundDistance(double distIn)
	{
		DecimalFormat oneDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return(Double.valueOf(oneDForm.format(distIn)));
	}	
	
	/**
	 * Sends a GET to the notify endpoint and returns every response header, run together as
	 * "HeaderName: kHeaderValue: v" with no separators. listingId and installId go into the query
	 * without encoding, so they must already be URL-safe. Any failure is printed and whatever
	 * header text was collected is returned, so the result is "" if nothing arrived.
	 */
	public String sendClickNotification(String listingId, String installId, String affiliateId)
	{
		URL newRequest = null;
		URLConnection newCon = null;
	    InputStream stream = null;
	    BufferedReader reader = null;
	    String line = "";
	    String headers = "";
	    String key = "";
		
	  //begin xml parse init
	    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
	   
		try {
			f.newDocumentBuilder();
		    newRequest = new URL("http://local.xad.com/rest/notify?t=click&k=XAD_API_KEY_PLACEHOLDER" + "&l_id=" + listingId + "&uid=" + installId + "&v=1.1");
			newCon = newRequest.openConnection();
			// getHeaderFields connects implicitly, so this is where the request is actually sent.
			for (Map.Entry<String, List<String>> e : newCon.getHeaderFields().entrySet()) {
			        key = e.getKey();
			        headers += "HeaderName: " + key;
			        for (String v : e.getValue()) {
			            headers += "HeaderValue: " + v;
	            }
	        }
	        stream = newCon.getInputStream();
	        // the response body is read and discarded
	        reader = new BufferedReader(new InputStreamReader(stream));
	        // The body is drained line by line until readLine returns null at end of stream.
	        line = reader.readLine();
		    while (line != null){
		    line = reader.readLine();
		    }
		    reader.close();
		} catch (MalformedURLException e){
			e.printStackTrace();
		} catch (IOException e){
			e.printStackTrace();
		} catch (Exception e){
		e.printStackTrace();
		}
		
		return(headers);
	}
	
	/**
	 * Both bindCluzeeService and onDestroy use this same connection object.
	 */
	private ServiceConnection serviceConnection = new FallbackServiceConnection(this);
	
	void bindCluzeeService() {
		// BIND_AUTO_CREATE creates the service if it is not already running.
		bindService(new Intent(this, CluzeeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Builds the detail Intent from the listing at index sel. Its getters fill the keys the detail
	 * screen reads: the alias as the name, photo and image URL plus phone and URL as the street
	 * text, and the rating rounded to two places as "dist".
	 */
	public void openStationDetail(int sel)
	{
		int iValue = 0;
		
		Intent intent = new Intent(xADGasStationsListActivity.this, xADTaxiDetailActivity.class);

		intent.putExtra("name", stations.get(sel).getAlias());
		intent.putExtra("street", stations.get(sel).getPhotoUrl() + " " + stations.get(sel).getImageUrl() + "\n" + stations.get(sel).getPhone() + " " + stations.get(sel).getUrl());
		intent.putExtra("dist", roundDistance(stations.get(sel).getRating()));
		intent.putExtra("phone", stations.get(sel).getRatingUrl());
		intent.putExtra("latitude", stations.get(sel).getLatitude());
		intent.putExtra("longitude", stations.get(sel).getLongitude());
		intent.putExtra("locationid","temp");
		intent.putExtra("lid", stations.get(sel).getAddress());
		ArrayList<String> reviewauthorList = new ArrayList<String>();
		ArrayList<String> ratingList = new ArrayList<String>();
		ArrayList<String> dateList = new ArrayList<String>();
		ArrayList<String> titleList = new ArrayList<String>();
		ArrayList<String> descList = new ArrayList<String>();
		
		// A null review list sends reviewpresent 0 and no arrays. Any non-null list, even an empty
		// one, sends 1 plus five parallel arrays of equal length. Entry i of each array comes from
		// review i, cast to PlaceInfo.
		if(stations.get(sel).getReviews() != null){
			intent.putExtra("reviewpresent", 1);
			for(iValue = 0; iValue < stations.get(sel).getReviews().size(); iValue++){
				reviewauthorList.add(((PlaceInfo) stations.get(sel).getReviews().get(iValue)).getAddress());
				ratingList.add(Double.toString(((PlaceInfo) stations.get(sel).getReviews().get(iValue)).getDistance()));
				dateList.add(((PlaceInfo) stations.get(sel).getReviews().get(iValue)).getPhone());
				titleList.add(((PlaceInfo) stations.get(sel).getReviews().get(iValue)).getName());
				descList.add(((PlaceInfo) stations.get(sel).getReviews().get(iValue)).getWebsite());
			}
		    
			intent.putExtra("reviewauthor", reviewauthorList.toArray(new String[reviewauthorList.size()]));
			intent.putExtra("rating", ratingList.toArray(new String[ratingList.size()]));
			intent.putExtra("date", dateList.toArray(new String[dateList.size()]));
			intent.putExtra("title", titleList.toArray(new String[titleList.size()]));
			intent.putExtra("desc", descList.toArray(new String[descList.size()]));
		}
		else{
			intent.putExtra("reviewpresent", 0);
		}
		startActivity(intent);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gaslistactivity);
        
        fromHome = false;
		Bundle extras = getIntent().getExtras(); 
		
		if(extras != null)
		{
			fromHome = extras.getBoolean("fromhome");
		}
		
        // Fallback point, so lastLocation is set before the provider lookup.
        lastLocation = new Location("dummyprovider");
        lastLocation.setLatitude(41.86);
        lastLocation.setLongitude(-87.68);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		Criteria criteria = new Criteria();
		// The true flag limits the choice to enabled providers, so the result is null when
		// location services are off.
		providerName = locationManager.getBestProvider(criteria, true);
		if(providerName != null)
		{
			// getLastKnownLocation can return null, which the check below replaces with the same
			// fallback point.
			lastLocation = locationManager.getLastKnownLocation(providerName);
		}
		else{
			// Duration 1 equals Toast.LENGTH_LONG.
			Toast toast = Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", 1);
			toast.show();
		}
		
		if(lastLocation == null){
			lastLocation = new Location("dummyprovider");
	        lastLocation.setLatitude(41.86);
	        lastLocation.setLongitude(-87.68);
	        
		}
        
        
        loadingDialog = ProgressDialog.show(xADGasStationsListActivity.this, "Please wait..", "Cluzee is searching gas stations..", true);
        new DialogDismissThread(this).start();
		
        stations = new ArrayList<YelpBusiness>();
        ResultFetcher rf = new ResultFetcher();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(xADGasStationsListActivity.this);
  	    if(settings != null)
   	    {
   		    if (settings.contains("InstallId")) {   
   				installId = settings.getString("InstallId", "CluzeeUsr");
   		    }
   	    }
   	  	
  	  	// Called directly on the main thread, so the list is filled only after this returns. It
  	  	// uses whichever coordinates were settled on above.
  	  	stations = rf.fetchListings(lastLocation.getLatitude(), lastLocation.getLongitude(), "gas", true, installId);

  	    String[] str_stationList = new String[stations.size()];
  	    for(int iValue = 0; iValue < stations.size(); iValue++){
  	        str_stationList[iValue] = stations.get(iValue).getAlias();
  	    }

  	    
		  // The adapter wraps the same stations list, which keeps row positions matching the
		  // indexes openStationDetail uses.
		  ThemeListAdapter adapter = new ThemeListAdapter(xADGasStationsListActivity.this, stations);
		  stationList = (ListView) findViewById(R.id.ListView01);
		  stationList.setAdapter(adapter);
		  stationList.setOnItemClickListener(new FallbackClickListener(this));

    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any speech before unbinding the service.
		if (cluzeeService != null) cluzeeService.stopSpeaking();
	    unbindService(serviceConnection);
	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation = location;
		loadingDialog.dismiss();
	}

	@Override
	protected void onPause() {
		if (cluzeeService != null) cluzeeService.stopSpeaking();
		super.onPause();
		// Undoes the registration made in onResume, so no fixes arrive while the activity is
		// paused.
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
		// no provider is available while location services are off
		if (providerName != null) {
			// Fixes arrive at most every 20000 ms and only after the device moves at least 1
			// metre.
			locationManager.requestLocationUpdates(providerName, 20000, 1, this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Index 0 maps to default, 1 to 3 to the named voices, and any other value, including
		// negatives, to ukenglishmale. If the key is absent, voiceName keeps its current value.
		SharedPreferences prefs = getSharedPreferences(voiceChoicePrefs, MODE_PRIVATE);
        if (prefs.contains(voiceChoiceIndexKey)) {
        	int choice = prefs.getInt(voiceChoiceIndexKey, 0);
        	if (choice == 0) voiceName = "default";
        	else if (choice == 1) voiceName = "usenglishfemale";
        	else if (choice == 2) voiceName = "usenglishmale";
        	else if (choice == 3) voiceName = "ukenglishfemale";
        	else voiceName = "ukenglishmale";
        }
        // A new task runs on every start, including each return to this activity.
        new FallbackLoadTask(this).execute();
	}
	
	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}
	
	public void showLocationsOnMap(View button)
	  {
		  Intent intent = new Intent(this, xADTaxiMapActivity.class); 
		  startActivity(intent);
	  }
	
	public void showMap(View b)
	{
		// finish only marks this activity to close, so the startActivity below still runs and the
		// map replaces the list.
		finish();
		Intent intent = new Intent(this, xADLocalMapActivity.class); 
		startActivity(intent);
	}

}
