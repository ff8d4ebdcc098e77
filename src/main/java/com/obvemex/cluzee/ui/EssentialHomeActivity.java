/*
 * Shows a fixed list of eight feature rows and opens the matching screen when one is picked.
 * onCreate fills a ListView with ContactEntry rows through a WeatherMenuAdapter and attaches an
 * EssentialItemClickListener built with this activity. launchFeature maps a row position to the
 * activity it starts, so the row order in onCreate and the branch order in launchFeature line up
 * index by index.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.appmanager.ApplicationManagerActivity;
import com.obvemex.cluzee.ui.essentials.EssentialActivity;
import com.obvemex.cluzee.ui.flowers.FloristOneListActivity;
import com.obvemex.cluzee.ui.pkgtracker.PackageTrackerActivity;
import com.obvemex.cluzee.ui.psm.GoogleSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.TravelActivity;
import com.obvemex.cluzee.ui.tipcalculator.TipCalcActivity;

import java.util.ArrayList;
import java.util.List;

public class EssentialHomeActivity extends CluzeeBaseActivity {
	ListView listView;

	/**
	 * Starts an activity for positions 0 to 7. Any other position, such as -1 or 8, falls through
	 * every branch and does nothing. For example, pos 4 speaks a prompt and then starts
	 * FloristOneListActivity.
	 */
	public void launchFeature(int pos) {
		if(pos == 0) {
			startActivity(new Intent(this, EssentialActivity.class));
		}else if(pos == 1) {
			startActivity(new Intent(this, TravelActivity.class));
		}else if(pos == 2) {
			startActivity(new Intent(this, GoogleSearchActivity.class));
		}else if(pos == 3) {
			startActivity(new Intent(this, ApplicationManagerActivity.class));
		}else if(pos == 4) {
			Intent intent = new Intent(this, FloristOneListActivity.class);
			// cluzeeService is inherited from CluzeeBaseActivity and may still be null here; in
			// that case the spoken prompt is skipped but the screen still opens.
			if(cluzeeService != null)
				cluzeeService.speak("Searching flowers", "default");
			startActivity(intent);
		}else if(pos == 5) {
			startActivity(new Intent(this, PackageTrackerActivity.class));
		}else if(pos == 6) {
			startActivity(new Intent(this, RecipeActivity.class));
		}else if(pos == 7) {
			startActivity(new Intent(this, TipCalcActivity.class));
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.essentialhomeactivity);
		EditText edit = (EditText) findViewById(R.id.edit);

		listView = (ListView) findViewById(R.id.ListView01);

		// Each entry holds a title, a short list of covered services and quoted example phrases.
		// Adding or moving a row here means the branches of launchFeature must be shifted to
		// match.
		List<ContactEntry> contactList = new ArrayList<ContactEntry>();
		contactList.add(new ContactEntry("Email, Text", "Email, SMS, Map, Directions", "\"Email John Message ..\", \"Text Lisa Message ..\""));
		contactList.add(new ContactEntry("Personal Travel Manager", "Maps, Directions", "\"Map of..\", \"Navigate to..\""));
		contactList.add(new ContactEntry("Search Web", "Google, Bing, Yahoo", "\"Web search comic books\", \"Google sweet potato casserole\""));
		contactList.add(new ContactEntry("Open Applications", "Calendar, Alarm clock etc.", "\"Open camera\""));
		contactList.add(new ContactEntry("Order Flowers", "Order flowers", "\"Order flowers\""));
		contactList.add(new ContactEntry("Package Tracker", "UPS, USPS, FedEx, DHL", "\"Track package\""));
		contactList.add(new ContactEntry("Recipe Finder", "Recipe Finder", "\"Recipe for pancakes\", \"How to cook shrimp tacos\""));
		contactList.add(new ContactEntry("Tip Calculator", "Tip Calculator", "\"Open Tip Calculator\""));
        
		WeatherMenuAdapter adapter = new WeatherMenuAdapter(this, contactList);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EssentialItemClickListener(this));
	}

	public void onDestroy() {
		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
		com.flurry.android.f.a(this);
	}
}
