/*
 * Click handler that asks AirportParkingSearchActivity to show its managed dialog with id 1
 * whenever the view is tapped.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class AirportDialogOneClickListener implements View.OnClickListener {

	final AirportParkingSearchActivity activity;

	AirportDialogOneClickListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
