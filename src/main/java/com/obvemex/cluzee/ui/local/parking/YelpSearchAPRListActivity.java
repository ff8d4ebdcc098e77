/*
 * Lists parking businesses near the device. onCreate picks a location (the best enabled provider's
 * last fix, or a fixed fallback point), starts ParkingSearchTask with this activity, and reads the
 * install id from the default preferences. onResume and onPause start and stop location updates
 * that replace lastLocation, and onStart maps the saved voice-choice index to voiceName.
 * openDetail opens a detail screen for a row, and showMap and showLocationsOnMap pass lastLocation
 * to YelpParkingMapActivity.
 */
package com.obvemex.cluzee.ui.local.parking;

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

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.local.taxi.YelpTaxiDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

//Activity that lists parking businesses
public class YelpSearchAPRListActivity extends Activity implements LocationListener
{
	String category="parking";
	org.json.simple.parser.JSONParser jsonParser;
	ArrayList<YelpRestaurant> businesses;
	boolean unusedFlag = false;
	String installId = "CluzeeUsr";
	boolean fromHome = false;
	final String voiceChoicePrefsName = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";
	String voiceName = "default";
	/**
	 * onCreate leaves this non-null, using the fallback point when no provider or no last fix
	 * exists. Location updates replace it later.
	 */
	Location lastLocation;
    
	private LocationManager locationManager;
	
	/**
	 * Null when getBestProvider found no enabled provider; onResume then registers no updates.
	 */
	private String bestProvider;
	
	ProgressDialog progressDialog;
	
	
	/**
	 * Replaces every "o.jpg" in the URL with "m.jpg". Any failure while fetching or decoding is
	 * swallowed and gives null.
	 */
	Drawable loadImage(String url)
    {
    	Drawable d = null;
    	try 
    	{
    		String imageUrl = url.replace("o.jpg", "m.jpg");
    		d = Drawable.createFromStream( ((InputStream) new URL(imageUrl).getContent()), "src name");
    	}
    	catch (Exception e) 
    	{
    	}
    	
    	return d;
    }

	/**
	 * Stays null until something assigns it, which is why onPause and onDestroy check for null
	 * before calling stopSpeaking.
	 */
	CluzeeService cluzeeService;
    
    //The connections to the CLuzee service are encapsulated inside the ServiceConnection object
	private ServiceConnection serviceConnection = new AprServiceConnection(this);

	
	void bindCluzeeService()
	{
		Intent intent = new Intent(this, CluzeeService.class);
		// BIND_AUTO_CREATE creates the service if it is not running when the bind is made.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
    //implements the onclick function for list items, opening the detail view for the item clicked
    public void openDetail(int position)
    {
    	// Sends the row's fields to YelpTaxiDetailActivity, parsing the coordinate text back to
    	// doubles. A bad index or unparsable coordinate is caught and printed, and nothing opens.
    	try
		{
			fromHome = false;
			
			Intent detailIntent = new Intent(this, YelpTaxiDetailActivity.class);
    		detailIntent.putExtra("name", businesses.get(position).getName());
    		detailIntent.putExtra("street", businesses.get(position).getAddress());
    		detailIntent.putExtra("phone", businesses.get(position).getPhone());
    		detailIntent.putExtra("reviewpresent", 0);
    		detailIntent.putExtra("latitude", Double.parseDouble(businesses.get(position).getLatitude()));
    		detailIntent.putExtra("longitude", Double.parseDouble(businesses.get(position).getLongitude()));
    		detailIntent.putExtra("mobileurl", businesses.get(position).getUrl());
    		startActivity(detailIntent);
    		       		
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	    	
    }
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yelpparkinglistactivity);
        
        fromHome = false;
        
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
        	// getBoolean gives false when the key is absent.
        	fromHome = b.getBoolean("fromhome");
        	category = b.getString("category");
        }
        
        // Fallback point used when no provider or last fix is available.
        lastLocation = new Location("dummyprovider");
    	lastLocation.setLatitude(41.86);
    	lastLocation.setLongitude(-87.68);
        
        //define the location manager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

     // Define the criteria how to select the location provider -> use default
        Criteria criteria = new Criteria();
        // An empty Criteria sets no requirements, and passing true limits the choice to enabled
        // providers; the result is null when none is enabled.
        bestProvider = locationManager.getBestProvider(criteria, true);
        
        if(bestProvider!=null)
        {
        	// This may be null when the provider has no cached fix; that case is handled just
        	// below.
        	lastLocation = locationManager.getLastKnownLocation(bestProvider);
        }
        else
        {
        	//show user an info message
        	Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
        }
        
        
        if(lastLocation == null)
        {
        	lastLocation = new Location("dummyprovider");
        	lastLocation.setLatitude(41.86);
        	lastLocation.setLongitude(-87.68);
        }
        
		// use an AsyncTask to load the ListView item data.
		ParkingSearchTask busSearchThread = new ParkingSearchTask(this, this);
		busSearchThread.execute();
		
		
		// The install id replaces the default only when the preferences hold an "InstallId" entry.
		SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		if(appPrefs != null && appPrefs.contains("InstallId"))
		{
			installId = appPrefs.getString("InstallId", "CluzeeUsr"); 
		}
    }
    
    @Override
	public void onLocationChanged(Location location) 
    {
    	// Each update replaces the location that the map buttons pass on.
    	lastLocation = location;
		progressDialog.dismiss();
	}

	@Override
	public void onProviderDisabled(String provider) 
	{ }

	@Override
	public void onProviderEnabled(String provider) 
	{ }

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{ }
    
    @Override
    public void onDestroy() 
    {
    	super.onDestroy();
    	
    	if(cluzeeService != null)
    	{	
    		cluzeeService.stopSpeaking();
    	}
    	
    	// Unbinds with the same connection object that bindCluzeeService used.
    	unbindService(serviceConnection);
    }
    
    @Override
    protected void onPause()
    {
    	if(cluzeeService != null)
    	{	
    		cluzeeService.stopSpeaking();
    	}
    	
    	super.onPause();
    	// Stops location updates while paused; onResume registers them again.
    	locationManager.removeUpdates(this);
    }
    
    @Override
	protected void onResume()
	{
		super.onResume();
		// no enabled provider was found in onCreate
		if(bestProvider != null)
		{
			// Asks for updates at most every 20000 ms and only after a move of at least 1 metre.
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}
    
    @Override
	protected void onStart()
	{
		super.onStart();
	    // Mode 0 is the private mode; the file is named by voiceChoicePrefsName.
	    SharedPreferences vce = getSharedPreferences(voiceChoicePrefsName, 0);
		
		if(vce.contains(voiceChoiceIndexKey))
		{
			// Index 0 maps to "default", 1 to "usenglishfemale", 2 to "usenglishmale" and 3 to
			// "ukenglishfemale". Any other value, including negatives, gives "ukenglishmale".
			// Without a stored key, voiceName keeps its current value.
			int voiceChoiceIndex = vce.getInt(voiceChoiceIndexKey, 0);
			if(voiceChoiceIndex == 0)//default voice
			{
				voiceName = "default";
			}
			else
			if(voiceChoiceIndex == 1)//us english female
			{
				voiceName = "usenglishfemale";
			}
			else
			if(voiceChoiceIndex == 2)//us english male
			{
				voiceName = "usenglishmale";
			}
			else
				if(voiceChoiceIndex == 3)//uk english female
				{
					voiceName = "ukenglishfemale";
				}
				else //uk english male
				{
					voiceName = "ukenglishmale";
				}
		}
	}
    
    public void showLocationsOnMap(View v)
	{
		// Opens the map at lastLocation and keeps this activity on the back stack.
		Intent mapIntent = new Intent(this, YelpParkingMapActivity.class);
		mapIntent.putExtra("longitude", lastLocation.getLongitude());
		mapIntent.putExtra("latitude", lastLocation.getLatitude());
		startActivity(mapIntent);
	}
    
    public void showMap(View v)
	{
    	// finish() only marks this activity to close, so the map intent below is still started;
    	// pressing back from the map does not return here.
    	finish();
		Intent mapIntent = new Intent(this, YelpParkingMapActivity.class);
		mapIntent.putExtra("longitude", lastLocation.getLongitude());
		mapIntent.putExtra("latitude", lastLocation.getLatitude());
		startActivity(mapIntent);
	}
}
