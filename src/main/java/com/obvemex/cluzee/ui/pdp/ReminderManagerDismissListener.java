/*
 * When the quick-action popup closes, sets the row's "more" icon back to its normal image, using
 * the ImageView the item click listener stored on the activity.
 */
package com.obvemex.cluzee.ui.pdp;

import android.widget.PopupWindow;

import com.obvemex.cluzee.ui.R;

class ReminderManagerDismissListener implements PopupWindow.OnDismissListener {
	final ReminderManagerActivity activity;

	ReminderManagerDismissListener(ReminderManagerActivity remindermanageractivity) {
		activity = remindermanageractivity;
	}

	@Override
	public void onDismiss() {
		activity.imageView.setImageResource(R.drawable.ic_list_more);
	}
}
