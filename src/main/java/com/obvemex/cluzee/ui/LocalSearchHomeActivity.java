/*
 * Lists six local search categories and opens the matching search screen for a chosen row. It also
 * reads the saved voice choice each time the screen starts. onCreate fills the ListView through a
 * SearchCategoryAdapter and a LocalSearchItemClickListener, launchSearch turns a row position into
 * an activity, and onStart turns a stored index into a voice name.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.local.events.EventsCluzeeActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.movies.MovieIndexActivity;

import java.util.ArrayList;
import java.util.List;

public class LocalSearchHomeActivity extends CluzeeBaseActivity {
	EditText searchEdit;
	private ListView listView;
	String query = "";
	

	/**
	 * Preference file and key under which the voice choice is stored as an integer index.
	 */
	final String  voicePrefsName = "voicechoice";
	final String voiceChoiceKey = "voicechoiceidx";
	String voiceName = "default";
	
	/**
	 * Positions 0 to 5 follow the row order built in onCreate; any other position starts nothing.
	 */
	public void launchSearch(int pos) {
		if(pos == 0) {
			startActivity(new Intent(this, YelpLocalBusinessSearch.class));
		}else if(pos == 1) {
			startActivity(new Intent(this, RestaurantSearchActivity.class));
		}else if(pos == 2) {
			startActivity(new Intent(this, YelpGasStationsListActivity.class));
		}else if(pos == 3) {
			startActivity(new Intent(this, ParkingSearchFinalActivity.class));
		}else if(pos == 4) {
			startActivity(new Intent(this, MovieIndexActivity.class));
		}else if(pos == 5) {
			startActivity(new Intent(this, EventsCluzeeActivity.class));
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.localhomeactivity);

		searchEdit = (EditText) findViewById(R.id.edit);
		listView = (ListView) findViewById(R.id.ListView01);

		List<ContactEntry> contactList = new ArrayList<ContactEntry>();
		contactList.add(new ContactEntry("Local Business Search", "Local Search", "\"Find locksmith\""));
		contactList.add(new ContactEntry("Restaurants", "Search, Review, Book Restaurants", "\"Find italian restaurants near here\", \"Reserve table\""));
		contactList.add(new ContactEntry("Gas Stations", "Search nearby gas stations", "\"Find gas stations \""));
		contactList.add(new ContactEntry("Parking", "Reserve parking", "\"Find parking nearby\""));
		contactList.add(new ContactEntry("Movies", "Movies nearby", "\"Movies nearby\""));
		contactList.add(new ContactEntry("Events", "Events nearby", "\"Music events tomorrow\""));
        
		SearchCategoryAdapter adapter = new SearchCategoryAdapter(this, contactList);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LocalSearchItemClickListener(this));
	}

	public void onDestroy() {
		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();

		// Mode 0 is private mode. When the key is absent, voiceName keeps its current value, which
		// is default on a fresh instance.
		SharedPreferences settings = getSharedPreferences(voicePrefsName, 0);
		if(settings.contains(voiceChoiceKey)) {
			int val = settings.getInt(voiceChoiceKey, 0);
			// Indexes 0 to 3 select named voices. Every other value, for example 4, 7 or -1, falls
			// to the last branch and yields ukenglishmale.
			if(val == 0) {
				voiceName = "default";
			}else if (val == 1) {
				voiceName = "usenglishfemale";
			}else if (val == 2) {
				voiceName = "usenglishmale";
			}else if (val == 3) {
				voiceName = "ukenglishfemale";
			}else {
				voiceName = "ukenglishmale";
			}
		}
	}

	protected void onStop() {
		super.onStop();
	}
}
