/*
 * Dialog handler that dials the number at the chosen index and, when the service is bound, first
 * speaks "Calling" plus the matching label.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EmailChoiceListener implements DialogInterface.OnClickListener {
	final CluzeeBaseActivity activity;
	private final String[] numbers;
	private final String[] labels;

	EmailChoiceListener(CluzeeBaseActivity activity, String[] numbers, String[] labels) {
		this.activity = activity;
		this.numbers = numbers;
		this.labels = labels;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent call = new Intent("android.intent.action.CALL");
		// numbers and labels are parallel arrays indexed by which, so they must have the same
		// length and order as the dialog items.
		call.setData(Uri.parse("tel:" + this.numbers[which]));
		if (this.activity.cluzeeService != null)
			this.activity.cluzeeService.speak("Calling " + this.labels[which], this.activity.voiceOption);
		this.activity.startActivity(call);
	}
}
