/*
 * Sets up the two friends tabs, picks a starting location and shows a loading dialog while a
 * location update is awaited. onCreate reads optional extras and falls back to fixed coordinates
 * when there is no provider or no last fix. It then builds the tabs and selects the one named by
 * the "default" extra. The dialog is dismissed by whichever comes first, a location update or
 * ProgressDismissThread after its sleep. Updates are requested in onResume and removed in onPause,
 * so they arrive only while the activity is in the foreground.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

/**
 * Hosts two tabs, "Friends List" and "Friends Locator", each backed by its own activity, and
 * listens for location updates while resumed.
 */
public class FoursquareActivity extends TabActivity implements LocationListener {

	/**
	 * Package-visible so ProgressDismissThread can check and dismiss it; onLocationChanged may
	 * also close it.
	 */
	ProgressDialog loadingDialog;
	private TabHost tabHost;

	private LocationManager locationManager;
	// Provider stores the name of the chosen location provider
	private String bestProvider;
	private Location location;

	final String tokenKey = "fstoken";
	final String codeKey = "fscode";

	String defaultTab = "Friends List";
	String authCode = "";
	String accessToken = "";

	/**
	 * Inflates the tabs_bg layout and puts the label into its tabsText view; the result becomes
	 * the tab indicator.
	 */
	private static View createTabView(final Context context,
			final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}

	private void initTabHost() {
		tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
		tabHost.setup();
	}

	/**
	 * Only the labels "Friends Locator" and "Friends List" get a tab spec; each label is also the
	 * tab's tag, which setCurrentTabByTag matches later.
	 */
	private void addTab(final View labelView, final String labelId) {

		final View tabview = createTabView(tabHost.getContext(), labelId);
		TabHost.TabSpec setContent = null;
		if (labelId.equals("Friends Locator")) {

			final Intent intent = new Intent(new Intent(this,
					FriendsLocatorActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			setContent = tabHost.newTabSpec(labelId)
					.setIndicator(tabview).setContent(intent);
		} 
		else if (labelId.equals("Friends List")) {

			final Intent intent = new Intent(new Intent(this,
					FriendsListActivity.class));

			intent.addCategory(Intent.CATEGORY_TAB);
			setContent = tabHost.newTabSpec(labelId)
					.setIndicator(tabview).setContent(intent);
		} 

		tabHost.addTab(setContent);

	}

	public void onClick(final View v) {
	}

	public void goHome(final View view) {

		final Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customtabactivity_fs);


		final Bundle extras = getIntent().getExtras();

		if (extras != null) {

			// Each extra replaces its default only when present, so a missing "default" keeps the
			// Friends List tab.
			if (extras.getString("default") != null) {

				defaultTab = extras.getString("default");
			}
			if (extras.getString("token") != null) {

				accessToken = extras.getString("token");
			}
			if (extras.getString("code") != null) {

				authCode = extras.getString("code");
			}



		}

		location = new Location("dummyprovider");
		location.setLatitude(41.86);
		location.setLongitude(-87.68);


		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Criteria specifies the best kind of provider to use subject to
		// non-location related choose
		final Criteria criteria = new Criteria();
		// Will give the location provider which is best for current location
		bestProvider = locationManager.getBestProvider(criteria, true);

		// getBestProvider with enabledOnly true returns null when no enabled provider fits, which
		// is why onResume guards its update request the same way.
		if (bestProvider != null) {
			location = locationManager.getLastKnownLocation(bestProvider);
		}

		else {

			Toast.makeText(getApplicationContext(),
					"Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();

		}

		// getLastKnownLocation can return null even with a provider, so the fixed coordinates are
		// restored here.
		if (location == null) {

			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
		}

		loadingDialog = ProgressDialog
				.show(FoursquareActivity.this,
						"Please wait..",
						"Placely is looking for nearby interesting places and friends check-ins..",
						true);
		// Started only after the dialog is shown, because the thread reads loadingDialog when it
		// wakes.
		new ProgressDismissThread(this).start();
		initTabHost();

		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

		addTab(new TextView(this), "Friends List");

		addTab(new TextView(this), "Friends Locator");

		// Must run after both addTab calls so the tag exists; an extra of "Friends Locator" opens
		// the FriendsLocatorActivity tab.
		tabHost.setCurrentTabByTag(defaultTab);
	}


	@Override
	public void onLocationChanged(final Location location) {
		// Keeps the newest fix and closes the dialog on every update.
		this.location = location;
		loadingDialog.dismiss();
	}


	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(this);
	}

	@Override
	public void onProviderDisabled(final String provider) {

	}

	@Override
	public void onProviderEnabled(final String provider) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// no provider is available while location services are disabled
		if (bestProvider != null) {
			// Asks for updates with a minimum interval of 20000 ms and a minimum distance of 1 m
			// between them.
			locationManager.requestLocationUpdates(bestProvider, 20000,
					1, this);
		}
	}


	public void onSearchClick(final View view) {

	}


	@Override
	public void onStatusChanged(final String provider, final int status,
			final Bundle extras) {

	}

}
