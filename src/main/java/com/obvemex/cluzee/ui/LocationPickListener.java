/*
 * When a category string is chosen, stores it as defaultHint, builds a GeoPoint2 from the two
 * score lookups used as latitude and longitude, shows them in a toast and reloads listings.
 */
package com.obvemex.cluzee.ui;

import android.widget.Toast;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;

class LocationPickListener implements CategorySelectedListener {
	final xADRestaurantSearchListActivity activity;

	LocationPickListener(xADRestaurantSearchListActivity activity) {
		this.activity = activity;
	}

	public void onCategorySelected(String category) {
		try {
			this.activity.defaultHint = category;
			// An exception from a lookup or the reload is caught and printed below, leaving
			// defaultHint already changed and geoPoint as it was if a lookup failed.
			double latitude = this.activity.lookupCategoryScore(this.activity.defaultHint);
			double longitude = this.activity.lookupBusinessScore(this.activity.defaultHint);
			this.activity.geoPoint = new GeoPoint2(latitude, longitude);
			// The parts are joined without separators, e.g. "New Address: TacosLatitude:
			// 37.0Longitude: -122.0".
			Toast.makeText(
					this.activity.getApplicationContext(),
					"New Address: " + this.activity.defaultHint + "Latitude: " + this.activity.geoPoint.getLatitude()
							+ "Longitude: " + this.activity.geoPoint.getLongitude(), Toast.LENGTH_SHORT).show();
			this.activity.loadListings();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
