/*
 * Lists gas stations near the device. onCreate picks a location, starts LoadStationsTask and reads
 * the install id; the task fills stations and builds the list. The activity owns the state that
 * the task and listeners share: stations, progressDialog, location, service, voiceName and
 * fromHome. It binds the app service so the greeting can be spoken, and stops the speech on pause
 * and destroy. Location updates are requested in onResume and removed in onPause, and onStart maps
 * the saved voice index to voiceName.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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

import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpLocalMapActivity;

import org.json.simple.parser.JSONParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class YelpGasStationsListActivity extends Activity 
					implements LocationListener{
	
	/**
	 * Filled by LoadStationsTask on a background thread and read by the adapter and openDetail;
	 * its last entry is always the attribution row.
	 */
	ArrayList<YelpRestaurant> stations;
	boolean listLoaded = false;
	ProgressDialog progressDialog;
	/**
	 * Replaced in onCreate by the stored InstallId preference when that key exists.
	 */
	String installId = "CluzeeUsr";
	JSONParser jsonParser;
	/**
	 * Gates the spoken greeting; it is taken from the fromhome extra and cleared whenever a detail
	 * screen is opened.
	 */
	boolean fromHome = false;
	
	Location location;
	private LocationManager locationManager;
	private String provider;
	
	final String voicePrefName = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";
	String voiceName = "default";
	CluzeeService service;
	
	// loads the medium sized variant of the given image
	Drawable loadImage (String url) {
		 Drawable drawable=null;
		 try {
			 
			 String mUrl = url.replace("o.jpg", "m.jpg");
			 InputStream is = (InputStream) new URL(mUrl).getContent();
		     drawable = Drawable.createFromStream(is, "src name");
		 }catch (Exception e) {

		 }
		 
		return drawable;
	}
	
	/**
	 * Created with the instance so that bindCluzeeService and onDestroy's unbindService use the
	 * same connection object.
	 */
	private ServiceConnection serviceConnection = new ListServiceConnection(this);
	
	/**
	 * Called from the load task's background step. BIND_AUTO_CREATE starts the service if it is
	 * not running, and service stays null until ListServiceConnection receives the binder.
	 */
	void bindCluzeeService () {
		bindService(new Intent(this, CluzeeService.class),
        		serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	
	
	/**
	 * position indexes stations. Each value is read from that entry, and the coordinates are
	 * parsed from their stored strings back to doubles for the detail screen. An index or parse
	 * failure is printed and no screen opens.
	 */
	public void openDetail(int position) {
		
		try {
			fromHome = false;
        	Intent yelpDetailIntent = new Intent(this, YelpGasDetailActivity.class);
	    	yelpDetailIntent.putExtra("name", stations.get(position).getName());
	    	yelpDetailIntent.putExtra("street", stations.get(position).getAddress());
	    	yelpDetailIntent.putExtra("phone", stations.get(position).getPhone());
	    	yelpDetailIntent.putExtra("reviewpresent", 0);
	    	yelpDetailIntent.putExtra("latitude", Double.parseDouble(stations.get(position).getLatitude()));
	    	yelpDetailIntent.putExtra("longitude", Double.parseDouble(stations.get(position).getLongitude()));
	    	yelpDetailIntent.putExtra("mobileurl", stations.get(position).getUrl());
	    	startActivity(yelpDetailIntent);
	    }catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.yelpgaslistactivity);
	        
	        fromHome = false;
	        Bundle extras;
		    extras = getIntent().getExtras();
		   
		    if( extras != null ){
		            fromHome = extras.getBoolean("fromhome");
		    }
		   
	        // A fixed fallback location is set first, then replaced by the provider's last known
	        // fix. It is set again below because getLastKnownLocation can return null.
	        location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
	       
	       locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
	       Criteria criteria = new Criteria();
	       // With enabledOnly true, only a currently enabled provider is returned; null means none
	       // is enabled, which shows the toast and skips update requests in onResume.
	       provider = locationManager.getBestProvider(criteria, true);
	       if (provider != null) {
	       location = locationManager.getLastKnownLocation(provider);
	       }
	       else{
	               
	          Toast.makeText(getApplicationContext(), 
	                          "Please enable location service under phone settings for most accurate results", 
	                          Toast.LENGTH_LONG).show();
	       }
	       if (location == null) {
	              location = new Location("dummyprovider");
	              location.setLatitude(41.86);
	              location.setLongitude(-87.68);
	       }
	        // Started only after location is guaranteed non-null, since the task's background step
	        // reads its latitude and longitude.
	        new LoadStationsTask(this, this).execute();
	        
	        SharedPreferences activityPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	        if (activityPrefs != null && activityPrefs.contains("InstallId")) {
	        	installId = activityPrefs.getString("InstallId", "CluzeeUsr");
	        }
	    }
	    
	    
	    public void showLocationsOnMap (View view) {
	    	Intent m= new Intent( YelpGasStationsListActivity.this, YelpLocalMapActivity.class );

	    // Show the corresponding map 
	    	startActivity(m); 
	    }
	    	
	    public void showMap (View btn) {
	    	// finish comes first, so going back from the map does not return to this list;
	    	// showLocationsOnMap opens the same map but keeps this activity.
	    	finish();
			Intent intent = new Intent(YelpGasStationsListActivity.this, YelpLocalMapActivity.class);
	    	startActivity (intent);
	    }

		@Override
		public void onDestroy(){
	           super.onDestroy();
		       if (service != null) {
		    	   service.stopSpeaking();
		       }
		       // Speech is stopped first so nothing keeps talking after the screen closes, then
		       // the binding made through serviceConnection is released.
		       unbindService(serviceConnection);
		}
	     
	     @Override
	    public void onLocationChanged(Location location) {
	                  this.location = location;
	                  // A new fix only replaces location and closes the progress dialog; the
	                  // station list is not reloaded.
	                  progressDialog.dismiss();
	              }

	      @Override
	    public void onProviderDisabled(String provider) {
	               
	              }

	      @Override
	    public void onProviderEnabled(String provider) {
	               
	              }

	    @Override
	    protected void onPause() {
	    	
	    	if (service != null) {
	    		service.stopSpeaking();
	    	}
	    	  
	           super.onPause();
	           // Pairs with the request in onResume, so updates stop while the activity is not in
	           // the foreground.
	           locationManager.removeUpdates(this);
	    }

	      @Override
	    public void onStatusChanged(String provider, int status, Bundle extras) {
	               
	              }
	      
	      @Override
		   protected void onResume() {
	    	  super.onResume();
	    	 
	    	  if (provider != null) {
	    		  // Asks for updates at most every 20000 ms and after at least 1 m of movement,
	    		  // only when onCreate found an enabled provider.
	    		  locationManager.requestLocationUpdates(provider, 20000, 1, this);
	    	  }
	      }
	      
	     @Override
	     protected void onStart () {
	    	 super.onStart();
	    	 
	    	 SharedPreferences voicePrefs = getSharedPreferences( voicePrefName, MODE_PRIVATE );
	         
	         // Index mapping: 0 default, 1 usenglishfemale, 2 usenglishmale, 3 ukenglishfemale,
	         // and any other value, negatives included, ukenglishmale. With no stored index,
	         // voiceName keeps its current value.
	         if (voicePrefs.contains(voiceIndexKey )) {
	        	 int vInd = voicePrefs.getInt(voiceIndexKey, 0);
	        	 if (vInd == 0) {
	        		 voiceName = "default";
	        	 }
	        	 else if (vInd == 1) {
	        		 voiceName = "usenglishfemale";
	        	 }
	        	 else if (vInd == 2) {
	        		 voiceName = "usenglishmale";
	        	 }
	        	 else if (vInd == 3) {
	        		 voiceName = "ukenglishfemale";
	        	 }
	        	 else {
	        		 voiceName = "ukenglishmale";
	        	 }
	         }
	     }
	
}
