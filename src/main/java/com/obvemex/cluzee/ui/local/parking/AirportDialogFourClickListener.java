/*
 * Click handler that asks AirportParkingSearchActivity to show its managed dialog with id 4
 * whenever the view is tapped.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class AirportDialogFourClickListener implements View.OnClickListener {

	final AirportParkingSearchActivity activity;

	AirportDialogFourClickListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(4);
	}
}
