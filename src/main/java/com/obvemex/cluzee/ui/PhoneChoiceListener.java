/*
 * Dialog handler that opens an SMS draft to the chosen number with the given body prefilled, and,
 * when the service is bound, speaks a prompt to review it.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneChoiceListener implements DialogInterface.OnClickListener {
	final CluzeeBaseActivity activity;
	private final String[] numbers;
	private final String body;

	PhoneChoiceListener(CluzeeBaseActivity activity, String[] numbers, String body) {
		this.activity = activity;
		this.numbers = numbers;
		this.body = body;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which indexes numbers, so the dialog items must come from that array in the same order;
		// VIEW with an smsto: URI hands the draft to a messaging app.
		Uri uri = Uri.parse("smsto:" + this.numbers[which]);
		Intent sendIntent = new Intent("android.intent.action.VIEW", uri);
		sendIntent.putExtra("sms_body", this.body);
		// Without a bound service the prompt is skipped but the draft still opens.
		if (this.activity.cluzeeService != null)
			this.activity.cluzeeService.speak("Here is your text draft. Please review and hit send",
					this.activity.voiceOption);
		this.activity.startActivity(sendIntent);
	}
}
