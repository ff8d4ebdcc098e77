/*
 * Shows the GK Buddy start screen with formatted example questions and hands the current command
 * to GKBuddyCluzeeActivity when tapped. While the screen is visible it runs an analytics session
 * keyed by a per-install id that is created once and kept in default shared preferences.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.R;

import java.util.Random;

public class GKBuddyActivity extends CluzeeBaseActivity {

	/**
	 * Returns the stored InstallId, or creates, stores and returns one on the first call; if the
	 * preferences or the editor are unavailable it returns "UNKNOWN" without storing anything.
	 */
	@Override
	public String getInstallationId(Context context) {

		String id = "UNKNOWN";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		if (prefs != null) {
			if (prefs.contains("InstallId")) {
				id = prefs.getString("InstallId", "UNKNOWN");
			} else {
				Editor ed = prefs.edit();
				if (ed != null) {
					// nextInt(99999999) yields 0 to 99999998, so ids run from "ID0" to
					// "ID99999998" with no zero padding; commit writes synchronously, so later
					// calls find the key.
					id = "ID" + new Random().nextInt(99999999);
					ed.putString("InstallId", id);
					ed.commit();
				}
			}
		}

		return id;

	}

	private TextView outputView;

	private ListView listView;

	public void onClick(View v) {

		Intent i = new Intent(this, GKBuddyCluzeeActivity.class);
		i.putExtra("currentCommand", currentCommand);
		// "success" keeps GKBuddyCluzeeActivity from showing and speaking its error text, which it
		// does only for "error".
		i.putExtra("errorCommand", "success");

		this.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(i);
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.autocomplete_2);

		TextView examples = (TextView) findViewById(R.id.gkbuddyexamples);
		examples.setText(Html.fromHtml(getString(R.string.gkbuddyexamples)));

		listView = (ListView) findViewById(R.id.ListView01);

		outputView = (TextView) findViewById(R.id.output);
		outputView.setVisibility(View.GONE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStart() {
		super.onStart();

		String installId = getInstallationId(this);
		FlurryAgent.b(true);
		FlurryAgent.a(false);
		FlurryAgent.b(installId);

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.a("GKBuddy");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// stop tracking session with Flury
		FlurryAgent.onEndSession(this);
	}

}
