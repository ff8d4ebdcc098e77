/*
 * Forwards a tap on its view to openWebsite on the held detail activity, which opens the stored
 * mobile URL.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;

class WebClickListener implements View.OnClickListener {
	final YelpGasDetailActivity activity;

	WebClickListener(YelpGasDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.openWebsite();
	}
}
