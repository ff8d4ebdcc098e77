/*
 * Lets the user pick one health feed from a radio group and remembers the choice in a private
 * preferences file. onCreate attaches one shared click listener to all five buttons. If a position
 * was saved earlier, onCreate checks the radio group child at that position. The listener maps the
 * clicked button's id to a position in feedUrls and stores both the position and the matching URL.
 */
package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

public class HealthSourceActivity extends Activity 
{
	/* Shared preferences storage
	* Name given to the preferences file and the key 
	* that stores the index of the selected source
	*/
	final String prefsName = "healthsource";
	/**
	 * Key of the stored position. The URL itself is stored under prefsName, the same string as the
	 * file name.
	 */
	final String indexKey = "healthsourceidx";

	/**
	* Source URLs
	*/
	String feedUrls[] = {"http://rssfeeds.webmd.com/rss/rss.aspx?RSSSource=RSS_PUBLIC",
			"http://www.nytimes.com/services/xml/rss/nyt/Health.xml",
			"http://rss.cnn.com/rss/cnn_health.rss",
			"http://rssfeeds.usatoday.com/UsatodaycomHealth-TopStories",
			"http://www.menshealth.com/cda/newssliderenhancedxml.do?rss=yes"};

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.healthsource);
		
		final RadioButton webmd = (RadioButton)findViewById(R.id.webmd);
		final RadioButton nythealth = (RadioButton)findViewById(R.id.nythealth);
		final RadioButton cnnhealth = (RadioButton)findViewById(R.id.cnnhealth);
		final RadioButton usatodayh = (RadioButton)findViewById(R.id.usatodayh);
		final RadioButton menshealth = (RadioButton)findViewById(R.id.menshealth);


		webmd.setOnClickListener(sourceClickListener);
		nythealth.setOnClickListener(sourceClickListener);
		cnnhealth.setOnClickListener(sourceClickListener);
		usatodayh.setOnClickListener(sourceClickListener);
		menshealth.setOnClickListener(sourceClickListener);
		
		// Check for saved RSS feed in preference storage
		SharedPreferences feedPrefs = getSharedPreferences(prefsName,MODE_PRIVATE);
		// On a first run the key is absent, so no button is checked until one has been clicked.
		if(feedPrefs.contains(indexKey)) 
		{
			RadioGroup buttons = (RadioGroup)findViewById(R.id.healthsourcelist);
			int selIdx =feedPrefs.getInt(indexKey,0);
			// The saved value is used as a child position in the radio group, so the group's
			// children must be radio buttons in feedUrls order. A position with no child makes w
			// null.
			RadioButton w = (RadioButton)buttons.getChildAt(selIdx);
			w.setChecked(true);
		}
	}
	
	private View.OnClickListener sourceClickListener = 
		new View.OnClickListener() 
	{
		public void onClick(View view)
		{
			// Clicking a radio button checks it before this runs. The guard writes only when the
			// button ends up checked.
			Boolean rbChecked = ((RadioButton)view).isChecked();
			
			if(rbChecked) 
			{
				// If the id matches no case, the position stays 0, which is the first feed.
				int feedIdx = 0;
				switch(view.getId()) 
				{
					case R.id.webmd:
						feedIdx = 0;
						break;
					case R.id.nythealth:
						feedIdx = 1;
						break;
					case R.id.cnnhealth:
						feedIdx = 2;
						break;
					case R.id.usatodayh:
						feedIdx = 3;
						break;
					case R.id.menshealth:
						feedIdx = 4;
						break;
				}
					
					
				// Persist the newsfeed preference
				SharedPreferences prefsEditor = getSharedPreferences(prefsName,MODE_PRIVATE);
				SharedPreferences.Editor pEdit = prefsEditor.edit();
				pEdit.putInt(indexKey, feedIdx);
				pEdit.putString(prefsName, feedUrls[feedIdx]);
				// commit writes both values to storage synchronously on this thread.
				pEdit.commit();
			}
		}
	};

}
