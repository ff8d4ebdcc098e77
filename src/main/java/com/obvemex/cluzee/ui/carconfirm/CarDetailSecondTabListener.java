/*
 * When clicked, asks the car detail activity to show its date-time picker with argument 1. The
 * first-tab listener passes 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class CarDetailSecondTabListener implements OnClickListener {
final MyTripsCarDetailActivity activity;
CarDetailSecondTabListener(MyTripsCarDetailActivity activity){
	this.activity=activity;
}
	@Override
	public void onClick(View v) {
		activity.showDateTimePicker(1);
	}

}
