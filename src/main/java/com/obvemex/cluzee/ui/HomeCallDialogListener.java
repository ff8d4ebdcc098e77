/*
 * Dialog handler for the home activity that dials the number at the chosen index and, when the
 * service is bound, first speaks "Calling" plus the matching label.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HomeCallDialogListener implements DialogInterface.OnClickListener {
	final CluzeeHomeActivity activity;
	private final String[] numbers;
	private final String[] labels;

	HomeCallDialogListener(CluzeeHomeActivity activity, String[] numbers, String[] labels) {
		this.activity = activity;
		this.numbers = numbers;
		this.labels = labels;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent call = new Intent("android.intent.action.CALL");
		// numbers and labels are parallel arrays indexed by which, so both must match the dialog
		// items in length and order.
		call.setData(Uri.parse("tel:" + this.numbers[which]));
		// Without a bound service the call still starts, just unannounced.
		if (this.activity.cluzeeService != null)
			this.activity.cluzeeService.speak("Calling " + this.labels[which], this.activity.voiceOption);
		this.activity.startActivity(call);
	}
}
