/*
 * Forwards a tap on its view to navigate on the held detail activity, which starts a
 * google.navigation intent.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {
	final YelpGasDetailActivity activity;

	NavigateClickListener(YelpGasDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.navigate();
	}
}
