/*
 * Callback from the location dialog that geocodes the chosen text and stores the resulting
 * coordinates on the help activity.
 */
package com.obvemex.cluzee.ui.help;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.grid.geo.model.GridClient;
import com.obvemex.cluzee.ui.CategorySelectedListener;

class LocationResultListener implements CategorySelectedListener {
	final CluzeeHelpActivity activity;

	LocationResultListener(CluzeeHelpActivity activity) {
		this.activity = activity;
	}

	public void onCategorySelected(String query) {
		GridClient gridCli = new GridClient();
		// Spaces are turned into %20 before the lookup.
		GeoPoint2 geo = gridCli.findLocation(activity.encodeSpaces(query));
		// A null result leaves the old latitude and longitude unchanged.
		if (geo != null) {
			activity.latitude = geo.getLatitude();
			activity.longitude = geo.getLongitude();
		}
	}
}
