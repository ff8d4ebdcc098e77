/*
 * Click handler that delegates to the activity's showAirportDialog, which builds the dialog and
 * handles the choice.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class AirportSearchClickListener implements View.OnClickListener {

	final AirportParkingSearchActivity activity;

	AirportSearchClickListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAirportDialog();
	}
}
