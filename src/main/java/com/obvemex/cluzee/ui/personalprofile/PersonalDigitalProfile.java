/*
 * Tab screen that hosts three child activities, each loaded by an intent inside its own tab.
 * onCreate sets up the TabHost, then adds the tabs in display order. Each tab gets a custom
 * indicator view showing its label. A separate click handler opens a location history dialog
 * seeded with the current location name and code.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.util.GeoLookup;

public class PersonalDigitalProfile extends TabActivity {

	private TabHost tabHost;
	/**
	 * Name and code handed to the location dialog; both start empty.
	 */
	String locationName = "";
	String locationCode = "";
	double latitude;
	double longitude;
	GeoLookup profile = new GeoLookup();

	/**
	 * Inflates the tab background layout and puts the tag text in it as the label.
	 */
	private static View createTabIndicator(Context context, String tabTag) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.tabs_bg_gas, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(tabTag);
		return view;
	}

	public void onClick(View arg0) {
	}

	private void setupTabHost() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found by id must be set up before tabs can be added to it.
		tabHost.setup();
	}

	/**
	 * Chooses the child activity by tag: "About Me" shows PersonalInfoActivity, "Deals" shows
	 * PersonalFavoritesActivity, and any other tag shows PersonalHealthActivity.
	 */
	private void addTab(View labelWidget, String tabTag) {

		TabHost.TabSpec spec = null;
		View tabview = createTabIndicator(tabHost.getContext(), tabTag);

		if (tabTag.equals("About Me")) {
			Intent intent = new Intent(new Intent(this,
					PersonalInfoActivity.class));
			// FLAG_ACTIVITY_CLEAR_TOP keeps an existing instance of the child activity instead of
			// stacking new copies.
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost
					.newTabSpec(tabTag)
					.setIndicator(tabview)
					.setContent(
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		} else if (tabTag.equals("Deals")) {
			Intent intent = new Intent(new Intent(this,
					PersonalFavoritesActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost
					.newTabSpec(tabTag)
					.setIndicator(tabview)
					.setContent(
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		} else {
			Intent intent = new Intent(new Intent(this,
					PersonalHealthActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost
					.newTabSpec(tabTag)
					.setIndicator(tabview)
					.setContent(
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}

		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customtabactivity_profile);
		setupTabHost();
		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
		// Tabs appear in call order, so "About Me" is first and selected by default.
		addTab(new TextView(this), "About Me");
		addTab(new TextView(this), "Deals");
		addTab(new TextView(this), "Health");
	}

	/**
	 * Takes a View so layouts can wire it as a click handler; it passes the current location and a
	 * GridItemCallback to the history dialog.
	 */
	public void changeLocation(View view) {
		HistoryDialog dialog = new HistoryDialog(this, locationName, locationCode,
				new GridItemCallback(this));
		dialog.show();
	}

	public void onSearchClick(View view) {
	}
}
