/*
 * Dialog item handler that passes the option picked from its array to the activity's
 * setAirportText.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.content.DialogInterface;

class AirportOptionSelectListener implements DialogInterface.OnClickListener {

	final AirportParkingSearchActivity activity;
	private final String[] options;

	AirportOptionSelectListener(AirportParkingSearchActivity activity,
			String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped item's index, so the array must follow the dialog's item order.
		activity.setAirportText(options[which]);
	}
}
