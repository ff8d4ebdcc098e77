package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards a tap to the activity's airline dialog.
 */
class FlightTrackerClickListener implements OnClickListener {
	final FlightTrackerActivity activity;
	FlightTrackerClickListener(FlightTrackerActivity activity){
	   this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.showAirlineDialog();

	}

}
