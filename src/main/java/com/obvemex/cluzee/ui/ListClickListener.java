/*
 * Handles taps in the restaurant search list: a non-featured listing sends click tracking with its
 * address and installId for both other arguments, then opens its detail.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class ListClickListener implements AdapterView.OnItemClickListener {
	final xADRestaurantSearchListActivity activity;

	ListClickListener(xADRestaurantSearchListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on featured listings are ignored.
		if (!this.activity.listings.get(position).getFeatured()) {
			this.activity.sendClickTracking(this.activity.listings.get(position).getAddress(),
					this.activity.installId, this.activity.installId);
			this.activity.openListingDetail(position);
		}
	}
}
