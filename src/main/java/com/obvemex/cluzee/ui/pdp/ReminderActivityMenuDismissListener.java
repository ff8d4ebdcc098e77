/*
 * Popup dismiss handler for ReminderActivity that keeps a reference to the activity and does
 * nothing on dismiss.
 */
package com.obvemex.cluzee.ui.pdp;

import android.widget.PopupWindow;

class ReminderActivityMenuDismissListener implements PopupWindow.OnDismissListener {
	final ReminderActivity activity;

	ReminderActivityMenuDismissListener(ReminderActivity reminderactivity) {
		activity = reminderactivity;
	}

	@Override
	public void onDismiss() {
	}
}
