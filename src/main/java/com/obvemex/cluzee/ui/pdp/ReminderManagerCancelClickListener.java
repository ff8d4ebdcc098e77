/*
 * Click handler that closes ReminderManagerActivity's open dialog without saving anything.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;

class ReminderManagerCancelClickListener implements android.view.View.OnClickListener {
	final ReminderManagerActivity activity;

	ReminderManagerCancelClickListener(
			ReminderManagerActivity remindermanageractivity) {
		activity = remindermanageractivity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
