/*
 * A weather screen without location handling. onCreate reads only the city and command extras;
 * onStart reads the shared install id and the stored voice choice, then starts
 * WorldWeatherLoadTask with an empty argument array. When the service field is non-null,
 * toggleReader drives speech through it, and onPause and onDestroy stop speaking. loadImage
 * fetches a drawable from a URL, and askQuestion resolves a question and hands the answer to
 * GKBuddyAnswerActivity, then closes this screen.
 */
package com.obvemex.cluzee.ui.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.b.a.c_2;
import com.b.a.k;
import com.b.a.m;
import com.b.a.r;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class WorldWeatherViewActivity extends Activity implements View.OnTouchListener
{
	private static String apiKey="YOUR_WOLFRAM_APP_ID";
	String readerText = "";
	String command = "";
	
	CluzeeService service;
	
	GeoLookup state = new GeoLookup();
	boolean hasCity = false;
	
	final String voicePrefsName = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";
	String voiceName = "default";
	
	/**
	 * bindService and unbindService must get this same instance.
	 */
	private ServiceConnection serviceConnection = new WorldWeatherConnection(this);
	boolean cityRequested = false;
	String city = "";
	boolean showResult = true;
	
	/**
	 * Opens the URL's content as a stream and decodes it into a Drawable. Any exception, including
	 * content that is not an InputStream, gives null, so callers must handle null.
	 */
	final Drawable loadImage(String url) {
		Drawable d = null;
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            d = Drawable.createFromStream(is, "src name");
        } catch (Exception e) {
        }
        return d;
    }
	
	/**
	 * Uses the same "InstallId" key in the default preferences as WeatherUpdatedActivity, so
	 * whichever screen runs first creates the id and the other reads it.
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
	
	void bindCluzeeService()
	{
		Intent serviceIntent = new Intent(this, CluzeeService.class);
		
		//Bind to the service
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
    
    /**
     * Resolves the answer the same way as WeatherUpdatedActivity.askQuestion: only the second pod,
     * when its b() is false, can supply it, and a c_2 gives the error text.
     */
    public void askQuestion(String question)
    {
    	new ArrayList<String>();

    	com.b.a.a_2 engine = new com.b.a.a_2();
    	engine.a(apiKey);
    	engine.c("plaintext");
    	
    	k query = engine.a();
    	query.b(question);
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
			answer = "There was an error. No results available";
		}

		Intent showAnswer = new Intent(this, GKBuddyAnswerActivity.class);
		showAnswer.putExtra("question", question);
		showAnswer.putExtra("answer", answer);
		showAnswer.putExtra("url", expandedquestion);
		startActivity(showAnswer);
		finish();
    }
    
    public void goHome(View v)
	{
    	startActivity(new Intent(this, CluzeeHomeActivity.class));
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.weather);
        
        Bundle extras = getIntent().getExtras();

        if(extras != null)
        {
            // No hasCity flag is set here; without the extra, city stays empty.
            if(extras.getString("city") != null)
        	{
                city = extras.getString("city");
            }
            if (extras.getString("command") != null)
        	{
                command = extras.getString("command");
            }
        }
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
    protected void onPause()
    {
		// Only speech is stopped on pause, since no location updates are registered.
		if(service != null)
		{
			service.stopSpeaking();
		}
		super.onPause();
	}

	@Override
	protected void onResume()
    {
        super.onResume();
	}
    
    @Override
	protected void onStart()
	{
		super.onStart();
		String id = getInstallId(this);
		com.flurry.android.f.b(true);
		com.flurry.android.f.a(false);
		com.flurry.android.f.b(id);
		com.flurry.android.f.a(this, "YOUR_FLURRY_API_KEY");
		com.flurry.android.f.a("WorldWeather");
		
		SharedPreferences voicePrefs = getSharedPreferences(voicePrefsName, Context.MODE_PRIVATE);
		// Codes 0 to 3 select named voices and any other stored value selects "ukenglishmale";
		// with no saved choice, voiceName keeps its current value.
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
		
		// Runs on every onStart, after the install id and voiceName are set.
		new WorldWeatherLoadTask(this, this).execute(new String[0]);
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
		return false;
	}
		
	public void toggleReader(View v)
    {
		// Nothing changes while service is null; otherwise the icon follows service.isEnabled()
		// after the toggle.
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
}
