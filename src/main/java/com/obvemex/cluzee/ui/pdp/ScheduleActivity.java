/*
 * Hosts two tabs, a calendar summary backed by CalendarActivity and a reminders list backed by
 * ReminderActivity, and opens the one named by the "default" extra. It owns a TextToSpeech engine
 * that speaks speechText once ready and can be toggled from a button. It also opens an analytics
 * session in onStart and closes it in onStop, tagged with a random install id kept in shared
 * preferences.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.ui.R;

import java.util.Locale;
import java.util.Random;

public class ScheduleActivity extends TabActivity implements TextToSpeech.OnInitListener 
{
	TabHost tabHost;
	/**
	 * Tag of the tab to show first; it must equal a title passed to addTab, because tab specs are
	 * tagged by their title.
	 */
	String initialTab = "Calendar Summary";
	private TextToSpeech tts;
	private String speechText = "";
	private boolean speaking = false;
	/**
	 * Passed to the calendar tab as the "fromhome" extra; it is read from the intent only when
	 * "default" is present, otherwise it stays false.
	 */
	boolean fromHome = false;

	/**
	 * This returns the view to be associated with a tab
	 * 
	 */
	private static View createTabIndicator(final Context context, final String text)
	{
		final View tabIndicator = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		final TextView tabText = (TextView)tabIndicator.findViewById(R.id.tabsText);
		tabText.setText(text);
		return tabIndicator;
	}

	/**
	 * Sets up the tabhost view
	 */
	private void setupTabs()
	{
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup();
	}

	/**
	 * This adds a tab to the TabActivity's TabHost
	 */
	private void addTab(View content, String title)
	{
		View tabIndicator = createTabIndicator(tabHost.getContext(), title);
		TabHost.TabSpec spec;

		// Only the exact title "Calendar Summary" gets the calendar activity; any other title
		// opens the reminders activity as tab content.
		if (title.equals("Calendar Summary"))
		{
			final Intent intent = new Intent().setClass(this, CalendarActivity.class);
			final Intent i = new Intent(intent);
			i.addCategory(Intent.CATEGORY_TAB);
			i.putExtra("fromhome", fromHome);
			spec = tabHost.newTabSpec(title).setIndicator(tabIndicator).setContent(i);
		}

		else
		{
			final Intent intent = new Intent().setClass(this, ReminderActivity.class);
			final Intent i = new Intent(intent);
			i.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(title).setIndicator(tabIndicator).setContent(i);
		}

		tabHost.addTab(spec);
	}
	
	/**
	 * Returns the stored id, or on first call creates one as "ID" plus a random int from 0 to
	 * 99,999,998 and commits it; for example, a draw of 42 gives "ID42". Returns "UNKNOWN" if the
	 * preferences or the editor are unavailable.
	 */
	public String getInstallId(Context context)
	{
		    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		    if (prefs == null)
		    {
			return "UNKNOWN";
		    }
		    if (!prefs.contains("InstallId"))
		    {
			SharedPreferences.Editor editor = prefs.edit();
			if (editor == null)
			{
			    return "UNKNOWN";
			}
			String installId = "ID" + (new Random()).nextInt(99999999);
			editor.putString("InstallId", installId);
			editor.commit();
			return installId;
		    }
		    return prefs.getString("InstallId", "UNKNOWN");			
	}

	public void onClick(View v) 
	{
	}
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.customtabactivity_pdp);

	final Bundle extras = getIntent().getExtras();
	if (extras != null)
	{
		if (extras.getString("default") != null)
		{
			initialTab = extras.getString("default");
			fromHome = extras.getBoolean("fromhome");
		}
	}
	
	// The engine starts asynchronously and calls onInit on this activity when ready.
	tts = new TextToSpeech(this, this);
	setupTabs();
	tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
	// The calendar tab is added first and reminders second, so their tab indexes are 0 and 1.
	addTab(new TextView(this), "Calendar Summary");
	addTab(new TextView(this), "Reminders");
	
	tabHost.setOnTabChangedListener(new ScheduleTabChangeListener(this));
	// Must follow addTab, because the tag can only be matched once the tabs exist.
	tabHost.setCurrentTabByTag(initialTab);
    }
    
	  @Override
	  public void onDestroy()
	  {
	      // Stops any speech and releases the engine before the activity is destroyed.
	      if (tts != null)
	      {
		      tts.stop();
		      tts.shutdown();
	      }
	      
	      super.onDestroy();
	  }

	@Override
	public void onInit(int status) 
	{
		if (status == TextToSpeech.SUCCESS)
		{
		    // setLanguage returns a negative code when US English is missing or unsupported;
		    // speech is then skipped and only an error is logged.
		    int result = tts.setLanguage(Locale.US);

		    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
		    {
			    Log.e("ScheduleActivity", "Language is not available.");
		    }
		    else
		    {
			    tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
		    }
		}
		else 
		{
		    Log.e("ScheduleActivity", "Could not initialize TextToSpeech.");
		}
	}
	
	@Override
	protected void onStart()
	{
	    super.onStart();
	    String uuid = getInstallId(this);
	    FlurryAgent.b(true);
	    FlurryAgent.a(false);
	    FlurryAgent.b(uuid);
	    // Each onStart opens a session that onStop closes, so the two calls stay paired over the
	    // time the activity is visible.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.a("PDP");
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	/**
	 * speaking starts false, so the first tap shows the stop icon and calls tts.stop(), and the
	 * next tap shows the mic icon and speaks speechText again. The flag only flips when tts
	 * exists, while the icon changes regardless.
	 */
	public void toggleReader(View v)
	{
		ImageButton voiceButton = (ImageButton)findViewById(R.id.speakbutton);
		
		if (speaking)
		{
			voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.mic));
			if (tts != null)
			{
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
				speaking = false;
			}
		}
		else
		{
			voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.stop));
			if (tts != null)
			{
				tts.stop();
				speaking = true;
			}
		}
	}
}
