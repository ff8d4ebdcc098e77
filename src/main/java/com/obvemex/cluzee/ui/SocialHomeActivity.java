/*
 * Hub of the social features: shows a list of four menu entries and starts the screen for the
 * chosen one. onCreate fills the list through SocialMenuAdapter and installs
 * SocialHomeItemClickListener. openFeature maps a position to an activity, and its cases follow
 * the order in which the entries are added. While the screen builds, a progress dialog is shown
 * and SplashDismissThread is started with this activity.
 */
package com.obvemex.cluzee.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.social.friendslocator.FoursquareActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareVenueList;

import java.util.ArrayList;
import java.util.List;

public class SocialHomeActivity extends CluzeeBaseActivity {

	EditText searchEdit;
	private ListView listView;
	String currentCommand = "";

	// Foursquare related
	final String tokenKey = "fstoken";
	final String codeKey = "fscode";
	String foursquareToken = "", foursquareCode = "";

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socialhome);

		dialog = ProgressDialog
				.show(SocialHomeActivity.this, "Please wait..",
						"Cluzee is looking for nearby interesting places and friends check-ins..",
						true);
		new SplashDismissThread(SocialHomeActivity.this).start();

		searchEdit = (EditText) findViewById(R.id.edit);
		listView = (ListView) findViewById(R.id.ListView01);

		// Each entry holds a title, the services it covers and sample spoken commands; list order
		// matches the index cases in openFeature.
		List<ContactEntry> objects = new ArrayList<>();

		objects.add(new ContactEntry("Social Updates", "Facebook, Twitter",
				"\"Facebook update In Boston today\", \"Twitter update Will be home tonight\""));
		objects.add(new ContactEntry("Friends Locator",
				"Foursquare, Videoconference, Teleconference",
				"\"Where are my friends?\""));
		objects.add(new ContactEntry("Check In",
				"Foursquare, Videoconference, Teleconference",
				"\"Check in\""));
		objects.add(new ContactEntry("People Search", "Lookup by name, phone or address",
				"\"Find people by name\""));
		
		SocialMenuAdapter menuAdapter = new SocialMenuAdapter(
				SocialHomeActivity.this, objects);
		
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(new SocialHomeItemClickListener(
				SocialHomeActivity.this));
	}

	/**
	 * Index 0 opens SocialInputActivity, 1 FoursquareActivity and 2 FoursquareVenueList; every
	 * other value, including 3 or a negative number, opens PeopleSearchActivity.
	 */
	public void openFeature(int index) {

		if (index == 0) {
			Intent i = new Intent(SocialHomeActivity.this,
					SocialInputActivity.class);			
			startActivity(i);
		}

		else if (index == 1) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(SocialHomeActivity.this);
			// contains guards each read, so a missing key leaves the field at its previous value,
			// initially empty; the intent below carries neither value.
			if (preferences.contains(tokenKey)) {
				foursquareToken = preferences.getString(tokenKey, "");
			}
			if (preferences.contains(codeKey)) {
				foursquareCode = preferences.getString(codeKey, "");
			}
			Intent i = new Intent(SocialHomeActivity.this,
					FoursquareActivity.class);
			startActivity(i);
		}

		else if (index == 2) {
			Intent i = new Intent(SocialHomeActivity.this,
					FoursquareVenueList.class);
			// The venue list receives the current location as the doubles placeLat and placeLng,
			// so location must be set before index 2 is chosen.
			i.putExtra("placeLat",
					location.getLatitude());
			i.putExtra("placeLng",
					location.getLongitude());			
			
			startActivity(i);
		} 

		else {
			Intent i = new Intent(SocialHomeActivity.this,
					PeopleSearchActivity.class);			
			startActivity(i);
		}
	}
	
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
