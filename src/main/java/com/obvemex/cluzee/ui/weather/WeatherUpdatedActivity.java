/*
 * Shows a weather report for a city and day taken from the launching intent, with fixed fallback
 * coordinates when no location is known. onCreate reads the extras, picks a starting location and
 * shows an indeterminate progress dialog; onStart reads the shared install id and the stored voice
 * choice, then starts WeatherFetchTask with this activity. Location updates are registered in
 * onResume and removed in onPause. When the service field is non-null it drives speech:
 * toggleReader flips it along with the button icon, and onPause and onDestroy stop it.
 * buildWeatherReply turns a forecast string into a short sentence, and askQuestion resolves a
 * question and hands the answer to GKBuddyAnswerActivity.
 */
package com.obvemex.cluzee.ui.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.b.a.c_2;
import com.b.a.k;
import com.b.a.m;
import com.b.a.r;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiMapActivity;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class WeatherUpdatedActivity extends Activity implements LocationListener, View.OnTouchListener
{
	private static String apiKey="YOUR_WOLFRAM_APP_ID";
	private LocationManager locationManager;
	private String providerName;
	/**
	 * Starts null; onCreate always leaves it non-null, holding either the last known fix or the
	 * fallback coordinates, and onLocationChanged replaces it afterwards.
	 */
	Location location;
	CluzeeService service;
	ProgressDialog progressDialog;
	String readerText = "";
	String weatherText = "";
	String moodText = "";
	String extraText = "";
	GeoPoint2 cell = null;
	/**
	 * Stays "today" unless a day extra is given; inside buildWeatherReply this field is shadowed
	 * by the day parameter.
	 */
	String day = "today";
	String command = "";
	
	GeoLookup helper = new GeoLookup();
	boolean speaking = false;
	
	/**
	 * Private preferences file and int key read in onStart to set voiceName.
	 */
	final String voicePrefsName = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";
	String voiceName = "default";
	
	/**
	 * bindService and unbindService must receive the same instance, so it is created once per
	 * activity.
	 */
	private ServiceConnection serviceConnection = new WeatherUpdatedConnection(this);
	
	boolean cityRequested = false;
	
	/**
	 * Copies the bundled asset "pdp1" into the app's databases directory in 1024-byte chunks; read
	 * returns -1 at the end of the stream, which ends the loop. Any IOException from opening,
	 * reading or writing goes to the caller.
	 */
	final void copyDatabase() throws IOException
    {
		InputStream myInput = getBaseContext().getAssets().open("pdp1");
 		OutputStream myOutput = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
 		byte[] buffer = new byte[1024];
 		int length;
 		while ((length = myInput.read(buffer))>0){
 			myOutput.write(buffer, 0, length);
 		}

 		myOutput.flush();
 		myOutput.close();
 		myInput.close();
	}
	
	/**
	 * Asks Geocoder for at most one address at the coordinates and returns its postal code; the
	 * initial "60606" is returned when the lookup throws IOException or finds no address.
	 */
	public String getPostalCode3(double latitude, double longitude)
    {
       String zipCode = "60606";
       Geocoder geo = new Geocoder(this);
       try
       {
          List<Address> addresses = geo.getFromLocation(latitude, longitude, 1);
          if (addresses != null && !addresses.isEmpty())
          {
             Address address = addresses.get(0);
             zipCode = address.getPostalCode();
          }
       }
       catch (IOException e) 
       {
       }
       return zipCode;
    }
	
	/**
	 * Returns the "InstallId" string from the default preferences. On the first call it creates
	 * one as "ID" followed by an unpadded random int from 0 to 99999998, such as "ID4521", and
	 * commits it before returning. WorldWeatherViewActivity uses the same key, so both screens
	 * share one id.
	 */
	public String getInstallId(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(prefs == null) return "UNKNOWN";
		if(prefs.contains("InstallId"))
		{
			return prefs.getString("InstallId", "UNKNOWN");
		}
		
		
		SharedPreferences.Editor editor = prefs.edit();
		if(editor == null)
		{
			return "UNKNOWN";
		}
		
		Random random = new Random();
		
		//Generate a new installation ID 
		String id = "ID" + random.nextInt(99999999);
		editor.putString("InstallId", id);
		editor.commit();
		return id;
	}
	
	/**
	 * Replaces each space with "%20" and copies every other character unchanged, so "new york"
	 * gives "new%20york"; str must not be null.
	 */
	public String encodeSpaces(String str)
	{
		StringBuffer buffer = new StringBuffer();
		char []chars = str.toCharArray();
		for(int index = 0; index < chars.length; index++)
		{
			if(chars[index] == ' ')
			{
				buffer.append("%20");
			}
			else
			{
				buffer.append(chars[index]);
			}
		}
		return buffer.toString();
	}
	
	boolean hasCity = false;
	boolean hasDay = false;
	String beautifulDayText = "";
	String notBeautifulDayText = "";
	String shouldWearText = "";
	String sprinklersText = "";
	String canWearText = "";
	String rideText = "";
	String swimText = "";
	/**
	 * Empty unless the city extra is given; buildWeatherReply appends it only when it is not
	 * blank.
	 */
	String city = "";
	boolean hasBeautifulDay = false;
	boolean hasNotBeautifulDay = false;
	boolean hasShouldWear = false;
	String wearable = "";
	String utility = "";
	String vehicle = "";
	
	boolean showResult = true;
	/**
	 * Picks a phrase from the first keyword that matches, tested in this order: partly sunny or
	 * clear, sunny, rain/cloudy/showers/thunderstorms, snow, and otherwise a plain "Weather".
	 * prefix1 is dropped when day contains "sunday", and prefix2 is dropped for "today" or
	 * "tomorrow". For example, "Mostly Sunny" with "tomorrow" fails the first test, matches
	 * "sunny" and gives "Looks like beautiful weather  tomorrow ", with two spaces where prefix2
	 * is empty.
	 */
	public String buildWeatherReply(String weatherStr, String day)
	{
		String weatherReply = "";
				
		String prefix1 = "";
		String prefix2 = "on";
		
		if(!(day.contains("sunday")))
		{
			prefix1 = "Looks like";
		}
		if(day.contains("today") || day.contains("tomorrow"))
		{
			prefix2 = "";
		}
		
		if(weatherStr.toLowerCase().contains("partly sunny") || weatherStr.toLowerCase().contains("clear"))
		{
			weatherReply = prefix1 + " nice weather " + prefix2 + " " + day + " ";
		}
		else if(weatherStr.toLowerCase().contains("sunny")  || weatherStr.toLowerCase().contains("mostly sunny"))
		{
			weatherReply = prefix1 + " beautiful weather " + prefix2 + " " + day + " ";
		}
		else if(weatherStr.contains("rain") || weatherStr.contains("Rain") ||
				weatherStr.toLowerCase().contains("cloudy") ||
				weatherStr.toLowerCase().contains("showers")  ||
				weatherStr.toLowerCase().contains("thunderstorms"))
		{
			// "rain" and "snow" are matched only as lower-case or capitalised words, while the
			// other keywords are lowercased first; because rain is tested before snow, "Rain and
			// Snow" gives the rainy-day phrase.
			weatherReply = prefix1 + " rainy day " + prefix2 + " " + day + " ";
		}
		else if(weatherStr.contains("snow") || weatherStr.contains("Snow"))
		{
			weatherReply = prefix1 + " it is going to snow " + prefix2 + " " + day + " ";
		}
		else
		{
			// This fallback leaves out prefix1, so "Windy" with "monday" gives "Weather on monday
			// ".
			weatherReply = "Weather " + prefix2 + " " + day + " ";
		}
		
		// City is appended only when both StringUtils checks on it pass.
		if(city != null && StringUtils.isNotBlank(city) && StringUtils.isNotEmpty(city))
		{
			weatherReply += " in " + city + " ";
		}
		return weatherReply;
	}

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; the binding is reported to
	 * serviceConnection.
	 */
	void bindCluzeeService()
	{
		Intent serviceIntent = new Intent(this, CluzeeService.class);
		
		//Bind to the service
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.weather);
        
        Bundle extras = getIntent().getExtras();

        // Each text extra is copied only when present. "wearable" is read only alongside
        // "shouldwear" or "canshouldiwear", "utility" only alongside "shouldacheatersprinklers",
        // and "vehicle" only alongside "canshouldiride".
        if(extras != null)
        {
            if(extras.getString("city") != null)
        	{
                city = extras.getString("city");
                hasCity = true;
            }
            if(extras.getString("day") != null)
        	{
                day = extras.getString("day");
                hasDay = true;
            }
            if (extras.getString("beautifulday") != null)
        	{
                beautifulDayText = extras.getString("beautifulday");
            }
            if(extras.getString("notbeautifulday") != null)
        	{
                notBeautifulDayText = extras.getString("notbeautifulday");
            }
            if(extras.getString("canigoswimming") != null)
        	{
                swimText = extras.getString("canigoswimming");
            }
            if (extras.getString("shouldwear") != null)
        	{
                shouldWearText = extras.getString("shouldwear");
                if (extras.getString("wearable") != null)
            	{
                    wearable = extras.getString("wearable");
                }
            }
            if (extras.getString("shouldacheatersprinklers") != null)
        	{
                sprinklersText = extras.getString("shouldacheatersprinklers");
                if (extras.getString("utility") != null)
            	{
                    utility = extras.getString("utility");
                }
            }
            if (extras.getString("canshouldiwear") != null)
        	{
                canWearText = extras.getString("canshouldiwear");
                if (extras.getString("wearable") != null)
            	{
                    wearable = extras.getString("wearable");
                }
            }
            if (extras.getString("canshouldiride") != null)
        	{
                rideText = extras.getString("canshouldiride");
                if (extras.getString("vehicle") != null)
            	{
                    vehicle = extras.getString("vehicle");
                }
            }
            if (extras.getString("command") != null)
        	{
                command = extras.getString("command");
            }
        }
        
        location = new Location("dummyprovider");
        location.setLatitude(41.86);
        location.setLongitude(-87.68);
        
        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Best enabled provider under an empty Criteria; null means no provider is enabled, which
        // leads to the toast below.
        providerName = locationManager.getBestProvider(criteria, true);

        if (providerName != null)
        {
        	 location = locationManager.getLastKnownLocation(providerName);
        
        }
        else
        {
	        Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
        }
        
        // getLastKnownLocation may return null when a provider has no fix yet, so the fallback
        // coordinates are set again here.
        if(location == null)
        {
        	location = new Location("dummyprovider");
            location.setLatitude(41.860000);
            location.setLongitude(-87.680000);
        }
    
        progressDialog = ProgressDialog.show(WeatherUpdatedActivity.this,"Please wait..", "Preparing weather report..", true);
	}
    
    @Override
	public void onDestroy()
	{
		if(service != null)
		{
			service.stopSpeaking();
		}
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
    public void onLocationChanged(Location location)
    {        
		this.location = location;
	}
    
    @Override
    protected void onPause()
    {
	
		// Location updates are removed here and registered again in onResume, so none arrive while
		// the activity is paused.
		if(service != null)
		{
			service.stopSpeaking();
		}
		super.onPause();
		if (locationManager != null)
        {
			locationManager.removeUpdates(this);
		}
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
	protected void onResume()
    {
        super.onResume();
        if (locationManager != null && providerName != null)
        {
        	// Delivers updates to onLocationChanged at most every 20000 ms and only after at least
        	// 1 m of movement.
        	locationManager.requestLocationUpdates(providerName, 20000, 1, this);
        }
	}
    
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }
    
    @Override
	protected void onStart()
	{
		super.onStart();
		// The install id is fetched first because it is passed to the calls below.
		String id = getInstallId(this);
		com.flurry.android.f.b(true);
		com.flurry.android.f.a(false);
		com.flurry.android.f.b(id);
		com.flurry.android.f.a(this, "YOUR_FLURRY_API_KEY");
		com.flurry.android.f.a("Weather");
		
		SharedPreferences voicePrefs = getSharedPreferences(voicePrefsName, Context.MODE_PRIVATE);
		// voiceName changes only when a choice has been saved. Codes 0 to 3 select named voices,
		// and any other stored value selects "ukenglishmale".
		if(voicePrefs.contains(voiceIndexKey))
		{
			int code = voicePrefs.getInt(voiceIndexKey, 0);
			if(code == 0)
			{
				voiceName = "default";
			}
			else if(code == 1)
			{
				voiceName = "usenglishfemale";
			}
			else if(code == 2)
			{
				voiceName = "usenglishmale";
			}
			else if(code == 3)
			{
				voiceName = "ukenglishfemale";
			}
			else
			{
				voiceName = "ukenglishmale";
			}
		}
		
		// Runs on every onStart, after voiceName is set, so the report is fetched again each time
		// the activity becomes visible.
		new WeatherFetchTask(this, this).execute();
	}

    @Override
	protected void onStop()
	{
		super.onStop();
		com.flurry.android.f.a(this);
	}
    
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs.
		return false;
	}

    public void getLocation(View v)
	{
	}
    
    /**
     * Does nothing while service is null; otherwise it shows the mute icon when the service
     * reports speech enabled after the toggle, and the speak icon otherwise.
     */
    public void toggleReader(View v)
    {
		if(service != null)
		{
			service.toggleSpeech(readerText);
		}
		final ImageButton readerbtn = (ImageButton)findViewById(R.id.readerbtn);
		if(service != null)
		{
			if(service.isEnabled())
			{
				readerbtn.setImageResource(R.drawable.mute1);
			}
			else
			{
				readerbtn.setImageResource(R.drawable.speak1);
			}
		}
    }
    
    public void showLocationsOnMap(View v)
    {
		startActivity(new Intent(this, xADTaxiMapActivity.class));
    }
    
    /**
     * Starts the home screen without finish(), so this activity stays on the back stack.
     */
    public void goHome(View v)
	{
    	startActivity(new Intent(this, CluzeeHomeActivity.class));
	}
    
    /**
     * b() true gives the error text and a() false gives the not-understood text; otherwise only
     * the second pod, and only when its b() is false, can supply the answer.
     */
    public void askQuestion(String question)
    {
    	new ArrayList<String>();

    	com.b.a.a_2 engine = new com.b.a.a_2();
    	engine.a(apiKey);
    	engine.c("plaintext");
    	
    	k query = engine.a();
    	query.b(question);
    	// Taken before the request is sent and passed on as the "url" extra.
    	String expandedquestion = query.B();
    	String answer;

		try
		{
			m queryResult = engine.a(query);
	
			if (queryResult.b() == true)
			{
				answer = "There was an error. No results available";
			}
			else if(queryResult.a() == false)
			{
				answer = "Query was not understood; No results available";
			}
			else
			{
				// Stays empty when there are fewer than two pods, when the second pod is skipped,
				// or when it holds no com.b.a.h element.
				answer = "";
				
				int listCount = 0;
				for (com.b.a.i pod : queryResult.c())
				{
					// The answer is the last plain text of the second pod
					if(!pod.b() && listCount == 1)
					{
						for (r subpod : pod.c())
						{
							for (com.b.a.c.a_2 element : subpod.a())
							{
								if(element instanceof com.b.a.h)
								{
									answer = ((com.b.a.h)element).a();
								}
							}
						}
					}
					
					listCount++;
				}
			}
		}
		catch(c_2 e)
		{
			// A c_2 thrown by the request gives the same text as a failed result.
			answer = "There was an error. No results available";
		}

		Intent showAnswer = new Intent(this, GKBuddyAnswerActivity.class);
		showAnswer.putExtra("question", question);
		showAnswer.putExtra("answer", answer);
		showAnswer.putExtra("url", expandedquestion);
		startActivity(showAnswer);
		// finish() removes this activity, so going back from the answer screen skips it.
		finish();
    }
}
