/*
 * Opens the activity's managed dialog with id 0 on click; ReturnDialogClickListener uses id 1, so
 * the two ids must stay distinct.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class DepartureDialogClickListener implements View.OnClickListener {
	DepartureDialogClickListener(TripAddActivity tripAddActivity) {
		activity = tripAddActivity;
	}
	@Override
	public void onClick(View view) {
		activity.showDialog(0);
	}
	private final TripAddActivity activity;
}
