/*
 * Handles taps in the restaurant search list: a non-featured listing sends click tracking with its
 * address and two fixed strings, then opens its detail view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class DetailClickListener implements AdapterView.OnItemClickListener {
	final xADRestaurantSearchListActivity activity;

	DetailClickListener(xADRestaurantSearchListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on featured listings do nothing.
		if (!this.activity.listings.get(position).getFeatured()) {
			this.activity.sendClickTracking(this.activity.listings.get(position).getAddress(), "AndroidTestUsr1",
					"Android");
			this.activity.openListingDetail(position);
		}
	}
}
