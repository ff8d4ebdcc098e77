/*
 * When clicked, passes id 3 to the flight tracker activity's showDialog; which dialog that id
 * opens is decided by the activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class ShowDateDialogClickListener implements OnClickListener {
   final FlightTrackerActivity activity;
   ShowDateDialogClickListener(FlightTrackerActivity activity){
	   this.activity=activity;
   }
	@Override
	public void onClick(View v) {
		activity.showDialog(3);
	}
}
