/*
 * Lets the user pick one news feed from a radio group of sixteen buttons and remembers the choice
 * in a private preferences file. onCreate attaches one shared click listener to every button. When
 * a position has been saved, onCreate checks the radio group child at that position. The listener
 * turns the clicked button's id into a position in feedUrls and saves both the position and the
 * URL at that position.
 */
package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

public class NewsSourceActivity extends Activity 
{
	/* Shared preferences storage
	* Name given to the preferences file and the key 
	* that stores the index of the selected source
	*/
	final String prefsName = "newssource";
	/**
	 * Key of the saved position. The URL is saved under newssource, the same string used as the
	 * file name.
	 */
	final String indexKey = "newssourceidx";

	/**
	* Source URLs
	*/
	String feedUrls[] = {"http://feeds.reuters.com/reuters/topNews",
			"http://rss.cnn.com/rss/cnn_topstories.rss",
			"http://news.google.com/?topic=h&amp;num=3&amp;output=rss",
			"http://rss.news.yahoo.com/rss/topstories",
			"http://www.wired.com/news/feeds/rss2/0,2610,,00.xml",
			"http://news.com.com/2547-1_3-0-5.xml",
			"http://www.nytimes.com/services/xml/rss/nyt/HomePage.xml",
			"http://www.businessweek.com/rss/bwdaily.rss",
			"http://online.wsj.com/xml/rss/0,,3_7014,00.xml",
			"http://feeds.foxnews.com/foxnews/world",
			"http://rssfeeds.usatoday.com/usatoday-NewsTopStories",
			"http://newsrss.bbc.co.uk/rss/newsonline_world_edition/front_page/rss.xml",
			"http://www.cbsnews.com/feeds/rss/main.rss",
			"http://www.marketwatch.com/rss/topstories",
			"http://forbes.com/technology/rss.jhtml?partner=rss.rojo",
			"http://rss.people.com/web/people/rss/topheadlines/index.xml"};

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.newssource);

		final RadioButton cnnnews = (RadioButton)findViewById(R.id.cnnnews);
		final RadioButton googlenews = (RadioButton)findViewById(R.id.googlenews);
		final RadioButton yahoonews = (RadioButton)findViewById(R.id.yahoonews);
		final RadioButton wired = (RadioButton)findViewById(R.id.wired);
		final RadioButton cnet = (RadioButton)findViewById(R.id.cnet);
		final RadioButton nythome = (RadioButton)findViewById(R.id.nythome);
		final RadioButton reuters = (RadioButton)findViewById(R.id.reuters);
		final RadioButton busnews = (RadioButton)findViewById(R.id.busnews);
		final RadioButton wsjus = (RadioButton)findViewById(R.id.wsjus);
		final RadioButton foxwnews = (RadioButton)findViewById(R.id.foxwnews);
		final RadioButton usatoday = (RadioButton)findViewById(R.id.usatoday);
		final RadioButton bbcworld = (RadioButton)findViewById(R.id.bbcworld);
		final RadioButton cbsnews = (RadioButton)findViewById(R.id.cbsnews);
		final RadioButton mktwatch = (RadioButton)findViewById(R.id.mktwatch);
		final RadioButton fbstech = (RadioButton)findViewById(R.id.fbstech);
		final RadioButton people = (RadioButton)findViewById(R.id.people);

		cnnnews.setOnClickListener(sourceClickListener);
		googlenews.setOnClickListener(sourceClickListener);
		yahoonews.setOnClickListener(sourceClickListener);
		wired.setOnClickListener(sourceClickListener);
		cnet.setOnClickListener(sourceClickListener);
		nythome.setOnClickListener(sourceClickListener);
		reuters.setOnClickListener(sourceClickListener);
		busnews.setOnClickListener(sourceClickListener);
		wsjus.setOnClickListener(sourceClickListener);
		foxwnews.setOnClickListener(sourceClickListener);
		usatoday.setOnClickListener(sourceClickListener);
		bbcworld.setOnClickListener(sourceClickListener);
		cbsnews.setOnClickListener(sourceClickListener);
		mktwatch.setOnClickListener(sourceClickListener);
		fbstech.setOnClickListener(sourceClickListener);
		people.setOnClickListener(sourceClickListener);

		// Check for saved RSS feed in preference storage
		SharedPreferences feedPrefs = getSharedPreferences(prefsName,MODE_PRIVATE);
		// Until the first click the key is absent, so no button is checked.
		if(feedPrefs.contains(indexKey)) 
		{
			RadioGroup buttons = (RadioGroup)findViewById(R.id.newssourcelist);
			int selIdx =feedPrefs.getInt(indexKey,0);
			// selIdx is used as a child position in the radio group, not as a view id. The group's
			// child order therefore decides which button is restored, and a position with no child
			// makes w null.
			RadioButton w = (RadioButton)buttons.getChildAt(selIdx);
			w.setChecked(true);

		}

	}
	
	private View.OnClickListener sourceClickListener = 
		new View.OnClickListener() 
	{
		public void onClick(View view)
		{
			// isChecked is read after the click has taken effect, so only a click that leaves the
			// button checked is saved.
			Boolean rbChecked = ((RadioButton)view).isChecked();
			
			if(rbChecked) 
			{
				// If the id matches no case, the position stays 0, so the first URL in feedUrls is
				// saved.
				int feedIdx = 0;
				switch(view.getId()) 
				{
					// Positions follow feedUrls order, not the order the buttons are looked up in
					// onCreate. The first URL in the array goes with the reuters button, so
					// cnnnews gets 1 and the later buttons count up from there.
					case R.id.cnnnews:
						feedIdx = 1;
						break;
					case R.id.googlenews:
						feedIdx = 2;
						break;
					case R.id.yahoonews:
						feedIdx = 3;
						break;
					case R.id.wired:
						feedIdx = 4;
						break;
					case R.id.cnet:
						feedIdx = 5;
						break;
					case R.id.nythome:
						feedIdx = 6;
						break;
					// reuters maps to position 0, the first entry of feedUrls.
					case R.id.reuters:
						feedIdx = 0;
						break;
					case R.id.busnews:
						feedIdx = 7;
						break;
					case R.id.wsjus:
						feedIdx = 8;
						break;
					case R.id.foxwnews:
						feedIdx = 9;
						break;
					case R.id.usatoday:
						feedIdx = 10;
						break;
					case R.id.bbcworld:
						feedIdx = 11;
						break;
					case R.id.cbsnews:
						feedIdx = 12;
						break;
					case R.id.mktwatch:
						feedIdx = 13;
						break;
					case R.id.fbstech:
						feedIdx = 14;
						break;
					case R.id.people:
						feedIdx = 15;
						break;
				}
					
					
				// Persist the newsfeed preference
				SharedPreferences prefsEditor = getSharedPreferences(prefsName,MODE_PRIVATE);
				// Both puts go through one editor, so the position and the URL are written
				// together by a single commit.
				SharedPreferences.Editor pEdit = prefsEditor.edit();
				pEdit.putInt(indexKey, feedIdx);
				pEdit.putString(prefsName, feedUrls[feedIdx]);
				// commit writes synchronously on this thread and returns whether the write
				// succeeded.
				pEdit.commit();
			}
		}
	};

}
