/*
 * Stores the chosen result string on the activity as its state. It then builds a new GeoPoint2
 * from two values the activity derives from that string, shows them in a toast and refreshes the
 * activity's results.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.widget.Toast;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CategorySelectedListener;

class AddressCallback implements CategorySelectedListener {

	final xADSearchAPRListActivity activity;

	AddressCallback(xADSearchAPRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCategorySelected(String result) {
		try {
			activity.state = result;
			double miles = activity.calculateDistance(activity.state);
			double price = activity.estimatePrice(activity.state);
			// calculateDistance supplies the first argument and estimatePrice the second, and the
			// toast reads them back through getLatitude and getLongitude.
			activity.geoPoint = new GeoPoint2(miles, price);
			Toast.makeText(
					activity.getApplicationContext(),
					"New Address: " + activity.state + "Latitude: "
							+ activity.geoPoint.getLatitude() + "Longitude: "
							+ activity.geoPoint.getLongitude(), Toast.LENGTH_SHORT).show();
			activity.refreshResults();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
