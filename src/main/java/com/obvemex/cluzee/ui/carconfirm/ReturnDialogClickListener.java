package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

/**
 * Opens the activity's dialog with id 1, the return date dialog.
 */
class ReturnDialogClickListener implements View.OnClickListener {
	ReturnDialogClickListener(TripAddActivity tripAddActivity) {
		activity = tripAddActivity;
	}
	@Override
	public void onClick(View view) {
		activity.showDialog(1);
	}
	private final TripAddActivity activity;
}
