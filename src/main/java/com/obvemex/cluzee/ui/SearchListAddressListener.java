/*
 * When a string is chosen, stores it as startAddress, builds gridLocation from its looked-up
 * latitude and longitude, shows them in a toast and reloads results.
 */
package com.obvemex.cluzee.ui;

import android.widget.Toast;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;

class SearchListAddressListener implements CategorySelectedListener {
	final xADSearchListActivity activity;

	SearchListAddressListener(xADSearchListActivity activity) {
		this.activity = activity;
	}

	public void onCategorySelected(String category) {
		try {
			this.activity.startAddress = category;
			// An exception from a lookup or the reload is caught and printed below, leaving
			// startAddress already changed and gridLocation as it was if a lookup failed.
			double latitude = this.activity.getLatitudeOf(this.activity.startAddress);
			double longitude = this.activity.getLongitudeOf(this.activity.startAddress);
			this.activity.gridLocation = new GeoPoint2(latitude, longitude);
			// The parts are joined without separators, e.g. "New Address: Main StLatitude:
			// 40.0Longitude: -74.0".
			Toast.makeText(
					this.activity.getApplicationContext(),
					"New Address: " + this.activity.startAddress + "Latitude: "
							+ this.activity.gridLocation.getLatitude() + "Longitude: "
							+ this.activity.gridLocation.getLongitude(), Toast.LENGTH_SHORT).show();
			this.activity.loadResults();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
