/*
 * Handles taps in the restaurant list: a non-featured restaurant sends a click notification with
 * its address and installId twice, then opens its detail.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class RestaurantClickListener implements AdapterView.OnItemClickListener {
	final xADRestaurantListActivity activity;

	RestaurantClickListener(xADRestaurantListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on featured restaurants do nothing.
		if (!this.activity.restaurants.get(position).getFeatured()) {
			this.activity.sendClickNotification(this.activity.restaurants.get(position).getAddress(),
					this.activity.installId, this.activity.installId);
			this.activity.openRestaurantDetail(position);
		}
	}
}
