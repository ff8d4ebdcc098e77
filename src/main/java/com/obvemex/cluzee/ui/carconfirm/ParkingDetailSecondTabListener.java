/*
 * When clicked, asks the parking detail activity to show its date-time picker with argument 1. The
 * first-tab listener passes 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class ParkingDetailSecondTabListener implements OnClickListener {
final MyTripsCarParkingDetailActivity activity;
ParkingDetailSecondTabListener(MyTripsCarParkingDetailActivity activity){
	this.activity=activity;
}
	@Override
	public void onClick(View v) {
		activity.showDateTimePicker(1);
	}

}
