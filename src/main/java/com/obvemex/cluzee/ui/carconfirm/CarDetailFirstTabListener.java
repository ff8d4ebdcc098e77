/*
 * When clicked, asks the car detail activity to show its date-time picker with argument 0. The
 * second-tab listener passes 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class CarDetailFirstTabListener implements OnClickListener {
final MyTripsCarDetailActivity activity;
CarDetailFirstTabListener(MyTripsCarDetailActivity activity){
	this.activity=activity;
}
	@Override
	public void onClick(View v) {
		activity.showDateTimePicker(0);
	}

}
