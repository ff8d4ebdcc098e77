/*
 * Click handler that closes ReminderActivity's open dialog without saving anything.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;

class ReminderActivityCancelClickListener implements android.view.View.OnClickListener {
	final ReminderActivity activity;

	ReminderActivityCancelClickListener(ReminderActivity reminderactivity) {
		activity = reminderactivity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
