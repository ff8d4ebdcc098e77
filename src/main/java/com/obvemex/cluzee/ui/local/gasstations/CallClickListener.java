/*
 * Forwards a tap on the view it is attached to into makeCall on the held detail activity.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;

class CallClickListener implements View.OnClickListener {
	final YelpGasDetailActivity activity;

	CallClickListener(YelpGasDetailActivity activty) {
		this.activity = activty;
	}

	@Override
	public void onClick(View arg0) {
		activity.makeCall();
	}
}
