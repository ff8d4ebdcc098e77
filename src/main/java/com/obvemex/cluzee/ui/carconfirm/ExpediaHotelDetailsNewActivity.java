/*
 * Builds a four-tab hotel details screen from the values in the launching intent. onCreate copies
 * the session, hotel, stay dates and per-room guest counts into fields, inflates the tab layout,
 * and calls setupTabHost. It then adds the Summary, Photos, Location and Rates tabs in that order.
 * Each addTab call packs the same field values into an intent for a different activity, so every
 * tab opens with the same search context. These fields are the only state shared between reading
 * the extras and building the tabs, so they must be filled before addTab runs.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class ExpediaHotelDetailsNewActivity extends TabActivity {

	/**
	 * setupTabHost looks this up, and it stays null until then. addTab and the divider call in
	 * onCreate both depend on setupTabHost having run first.
	 */
	private TabHost tabHost;

	/**
	 * onCreate fills these from the launching intent, and addTab forwards them unchanged to each
	 * tab. Bundle.getString returns null for a missing key, so a string whose extra is absent
	 * becomes null instead of keeping its empty default.
	 */
	String sessionId = "", shortDesc = "", locationDesc = "", arrival = "", departure = "", destId = "";
	int hotelId, reserved1 = 0, reserved2 = 0, reserved3 = 0, reserved4 = 0, reserved5 = 0, reserved6 = 0, rooms = 0;
	/**
	 * Guest counts for up to four rooms. onCreate reads them from short keys such as r1a and r1nc,
	 * and addTab forwards them under longer keys such as room1adults and room1children. A room
	 * with no extras keeps zeros.
	 */
	int room1Adults = 0, room1Children = 0, room1C1 = 0, room1C2 = 0, room1C3 = 0, room1C4 = 0;
	int room2Adults = 0, room2Children = 0, room2C1 = 0, room2C2 = 0, room2C3 = 0, room2C4 = 0;
	int room3Adults = 0, room3Children = 0, room3C1 = 0, room3C2 = 0, room3C3 = 0, room3C4 = 0;
	int room4Adults = 0, room4Children = 0, room4C1 = 0, room4C2 = 0, room4C3 = 0, room4C4 = 0;
	double hotelRating = 0;

	public void onClick(View v) {
	}

	/**
	 * Builds a tab header by inflating the tab background layout with no parent and putting the
	 * title into its text view. Each tab needs a fresh view, because a view can have only one
	 * parent.
	 */
	private static View createTabIndicator(Context context, String title) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.tabs_bg_gas, null);

		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(title);

		return view;
	}

	public void onSearchClick(View v) {

	}

	private void setupTabHost() {

		// Must run after setContentView, because the tab host is found in the inflated layout. If
		// addTab ran first, tabHost would still be null.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
	}

	/**
	 * Chooses the content activity by an exact, case-sensitive match on the title. Summary, Photos
	 * and Location each get their own activity, and any other title, Rates included, falls through
	 * to the rooms activity. Every branch puts the same extras under the same keys, so a new extra
	 * must be added to all four branches to reach every tab.
	 */
	private void addTab(View view, String txt) {
		TabHost.TabSpec spec = null;
		View indicator = null;

		indicator = createTabIndicator(tabHost.getContext(), txt);
		if (txt.equals("Summary")) {

			// Copies a new explicit intent for the target activity, and the extras below become
			// that tab's launch data.
			Intent i = new Intent(new Intent(this, ExpediaHotelDetailsSubActivity.class));
			i.putExtra("sessionid", sessionId);
			i.putExtra("hotelid", hotelId);
			i.putExtra("shortdesc", shortDesc);
			i.putExtra("locationdesc", locationDesc);
			i.putExtra("hotelrating", hotelRating);

			i.putExtra("destid", destId);
			i.putExtra("rooms", rooms);
			i.putExtra("arrival", arrival);
			i.putExtra("departure", departure);

			i.putExtra("room1adults", room1Adults);
			i.putExtra("room1children", room1Children);
			i.putExtra("room1c1", room1C1);
			i.putExtra("room1c2", room1C2);
			i.putExtra("room1c3", room1C3);
			i.putExtra("room1c4", room1C4);

			i.putExtra("room2adults", room2Adults);
			i.putExtra("room2children", room2Children);
			i.putExtra("room2c1", room2C1);
			i.putExtra("room2c2", room2C2);
			i.putExtra("room2c3", room2C3);
			i.putExtra("room2c4", room2C4);

			i.putExtra("room3adults", room3Adults);
			i.putExtra("room3children", room3Children);
			i.putExtra("room3c1", room3C1);
			i.putExtra("room3c2", room3C2);
			i.putExtra("room3c3", room3C3);
			i.putExtra("room3c4", room3C4);

			i.putExtra("room4adults", room4Adults);
			i.putExtra("room4children", room4Children);
			i.putExtra("room4c1", room4C1);
			i.putExtra("room4c2", room4C2);
			i.putExtra("room4c3", room4C3);
			i.putExtra("room4c4", room4C4);

			// The tab category marks the target activity as content hosted inside a tab.
			i.addCategory(Intent.CATEGORY_TAB);

			spec = tabHost.newTabSpec(txt).setIndicator(indicator)
					.setContent(i);

		} else if (txt.equals("Photos")) {
			Intent i = new Intent(new Intent(this, ExpediaHotelPhotosSubActivity.class));
			i.putExtra("sessionid", sessionId);
			i.putExtra("hotelid", hotelId);
			i.putExtra("shortdesc", shortDesc);
			i.putExtra("locationdesc", locationDesc);
			i.putExtra("hotelrating", hotelRating);

			i.putExtra("destid", destId);
			i.putExtra("rooms", rooms);
			i.putExtra("arrival", arrival);
			i.putExtra("departure", departure);

			i.putExtra("room1adults", room1Adults);
			i.putExtra("room1children", room1Children);
			i.putExtra("room1c1", room1C1);
			i.putExtra("room1c2", room1C2);
			i.putExtra("room1c3", room1C3);
			i.putExtra("room1c4", room1C4);

			i.putExtra("room2adults", room2Adults);
			i.putExtra("room2children", room2Children);
			i.putExtra("room2c1", room2C1);
			i.putExtra("room2c2", room2C2);
			i.putExtra("room2c3", room2C3);
			i.putExtra("room2c4", room2C4);

			i.putExtra("room3adults", room3Adults);
			i.putExtra("room3children", room3Children);
			i.putExtra("room3c1", room3C1);
			i.putExtra("room3c2", room3C2);
			i.putExtra("room3c3", room3C3);
			i.putExtra("room3c4", room3C4);

			i.putExtra("room4adults", room4Adults);
			i.putExtra("room4children", room4Children);
			i.putExtra("room4c1", room4C1);
			i.putExtra("room4c2", room4C2);
			i.putExtra("room4c3", room4C3);
			i.putExtra("room4c4", room4C4);

			i.addCategory(Intent.CATEGORY_TAB);

			spec = tabHost.newTabSpec(txt).setIndicator(indicator)
					.setContent(i);
		} else if (txt.equals("Location")) {
			Intent i = new Intent(new Intent(this, ExpediaHotelMapSubActivity.class));
			i.putExtra("sessionid", sessionId);
			i.putExtra("hotelid", hotelId);
			i.putExtra("shortdesc", shortDesc);
			i.putExtra("locationdesc", locationDesc);
			i.putExtra("hotelrating", hotelRating);

			i.putExtra("destid", destId);
			i.putExtra("rooms", rooms);
			i.putExtra("arrival", arrival);
			i.putExtra("departure", departure);

			i.putExtra("room1adults", room1Adults);
			i.putExtra("room1children", room1Children);
			i.putExtra("room1c1", room1C1);
			i.putExtra("room1c2", room1C2);
			i.putExtra("room1c3", room1C3);
			i.putExtra("room1c4", room1C4);

			i.putExtra("room2adults", room2Adults);
			i.putExtra("room2children", room2Children);
			i.putExtra("room2c1", room2C1);
			i.putExtra("room2c2", room2C2);
			i.putExtra("room2c3", room2C3);
			i.putExtra("room2c4", room2C4);

			i.putExtra("room3adults", room3Adults);
			i.putExtra("room3children", room3Children);
			i.putExtra("room3c1", room3C1);
			i.putExtra("room3c2", room3C2);
			i.putExtra("room3c3", room3C3);
			i.putExtra("room3c4", room3C4);

			i.putExtra("room4adults", room4Adults);
			i.putExtra("room4children", room4Children);
			i.putExtra("room4c1", room4C1);
			i.putExtra("room4c2", room4C2);
			i.putExtra("room4c3", room4C3);
			i.putExtra("room4c4", room4C4);

			i.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(txt).setIndicator(indicator)
					.setContent(i);
		} else {
			// Fallback for any title not matched above; onCreate relies on it for the Rates tab.
			Intent i = new Intent(new Intent(this, ExpediaHotelRoomsActivity.class));
			i.putExtra("sessionid", sessionId);
			i.putExtra("hotelid", hotelId);
			i.putExtra("shortdesc", shortDesc);
			i.putExtra("locationdesc", locationDesc);
			i.putExtra("hotelrating", hotelRating);

			i.putExtra("destid", destId);
			i.putExtra("rooms", rooms);
			i.putExtra("arrival", arrival);
			i.putExtra("departure", departure);

			i.putExtra("room1adults", room1Adults);
			i.putExtra("room1children", room1Children);
			i.putExtra("room1c1", room1C1);
			i.putExtra("room1c2", room1C2);
			i.putExtra("room1c3", room1C3);
			i.putExtra("room1c4", room1C4);

			i.putExtra("room2adults", room2Adults);
			i.putExtra("room2children", room2Children);
			i.putExtra("room2c1", room2C1);
			i.putExtra("room2c2", room2C2);
			i.putExtra("room2c3", room2C3);
			i.putExtra("room2c4", room2C4);

			i.putExtra("room3adults", room3Adults);
			i.putExtra("room3children", room3Children);
			i.putExtra("room3c1", room3C1);
			i.putExtra("room3c2", room3C2);
			i.putExtra("room3c3", room3C3);
			i.putExtra("room3c4", room3C4);

			i.putExtra("room4adults", room4Adults);
			i.putExtra("room4children", room4Children);
			i.putExtra("room4c1", room4C1);
			i.putExtra("room4c2", room4C2);
			i.putExtra("room4c3", room4C3);
			i.putExtra("room4c4", room4C4);

			i.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(txt).setIndicator(indicator)
					.setContent(i);
		}



		// spec always has a value here, because the final else branch covers every title not
		// matched above. Tabs appear on screen in the order addTab is called.
		tabHost.addTab(spec);


	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If there is no bundle, every field keeps its empty or zero default.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sessionId = bundle.getString("sessionid");
			hotelId = bundle.getInt("hotelid");
			shortDesc = bundle.getString("shortdesc");
			locationDesc = bundle.getString("locationdesc");
			hotelRating = bundle.getDouble("hotelrating");

			arrival = bundle.getString("arrival");
			departure = bundle.getString("departure");
			destId = bundle.getString("destid");

			// rooms arrives as a string and is parsed only when it is non-null and not blank, so
			// "" or "  " leaves 0. Text such as "two" makes parseInt throw NumberFormatException,
			// which nothing here catches.
			if (bundle.getString("rooms") != null) {
				if (org.apache.commons.lang3.StringUtils.isNotBlank(bundle.getString("rooms")) == true && org.apache.commons.lang3.StringUtils.isNotEmpty(bundle.getString("rooms")) == true) {
					rooms = Integer.parseInt(bundle.getString("rooms"));	
				}
			}
			// getInt returns 0 for an absent key, so each test copies a count only when it is
			// nonzero. A zero or missing count leaves the field at its 0 default.
			if (bundle.getInt("r1a") !=0) {
				room1Adults = bundle.getInt("r1a");
			}
			if (bundle.getInt("r1nc") !=0) {
				room1Children = bundle.getInt("r1nc");
			}
			if (bundle.getInt("r1c1") !=0) {
				room1C1 = bundle.getInt("r1c1");
			}
			if (bundle.getInt("r1c2") !=0) {
				room1C2 = bundle.getInt("r1c2");
			}
			if (bundle.getInt("r1c3") !=0) {
				room1C3 = bundle.getInt("r1c3");
			}
			if (bundle.getInt("r1c4") !=0) {
				room1C4 = bundle.getInt("r1c4");
			}

			if (bundle.getInt("r2a") !=0) {
				room2Adults = bundle.getInt("r2a");
			}
			if (bundle.getInt("r2nc") !=0) {
				room2Children = bundle.getInt("r2nc");
			}
			if (bundle.getInt("r2c1") !=0) {
				room2C1 = bundle.getInt("r2c1");
			}
			if (bundle.getInt("r2c2") !=0) {
				room2C2 = bundle.getInt("r2c2");
			}
			if (bundle.getInt("r2c3") !=0) {
				room2C3 = bundle.getInt("r2c3");
			}
			if (bundle.getInt("r2c4") !=0) {
				room2C4 = bundle.getInt("r2c4");
			}

			if (bundle.getInt("r3a") !=0) {
				room3Adults = bundle.getInt("r3a");
			}
			if (bundle.getInt("r3nc") !=0) {
				room3Children = bundle.getInt("r3nc");
			}
			if (bundle.getInt("r3c1") !=0) {
				room3C1 = bundle.getInt("r3c1");
			}
			if (bundle.getInt("r3c2") !=0) {
				room3C2 = bundle.getInt("r3c2");
			}
			if (bundle.getInt("r3c3") !=0) {
				room3C3 = bundle.getInt("r3c3");
			}
			if (bundle.getInt("r3c4") !=0) {
				room3C4 = bundle.getInt("r3c4");
			}
			if (bundle.getInt("r4a") !=0) {
				room4Adults = bundle.getInt("r4a");
			}
			if (bundle.getInt("r4nc") !=0) {
				room4Children = bundle.getInt("r4nc");
			}
			if (bundle.getInt("r4c1") !=0) {
				room4C1 = bundle.getInt("r4c1");
			}
			if (bundle.getInt("r4c2") !=0) {
				room4C2 = bundle.getInt("r4c2");
			}
			if (bundle.getInt("r4c3") !=0) {
				room4C3 = bundle.getInt("r4c3");
			}
			if (bundle.getInt("r4c4") !=0) {
				room4C4 = bundle.getInt("r4c4");
			}

		}
		// The layout must be set before setupTabHost, which looks up the tab host inside it.
		setContentView(R.layout.customtabactivity_hotel);

		setupTabHost();		

		// Needs tabHost from setupTabHost; calling this any earlier would dereference null.
		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

		// The first tab added, Summary, is the one shown when the screen opens.
		addTab(new TextView(this), "Summary");
		addTab(new TextView(this), "Photos");
		addTab(new TextView(this), "Location");
		addTab(new TextView(this), "Rates");

	}


}
