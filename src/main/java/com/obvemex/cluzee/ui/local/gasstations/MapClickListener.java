/*
 * Forwards a tap on its view to showMap on the held detail activity, which opens a Google Maps
 * URL.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;

class MapClickListener implements View.OnClickListener {
	final YelpGasDetailActivity activity;

	MapClickListener(YelpGasDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showMap();
	}
}
