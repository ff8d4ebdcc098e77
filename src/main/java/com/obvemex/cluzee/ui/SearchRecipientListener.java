/*
 * Dialog handler that opens a plain-text email draft to the chosen address with the given subject
 * and body, and speaks a review prompt when the service is bound.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.Intent;

class SearchRecipientListener implements DialogInterface.OnClickListener {
	final CluzeeBaseActivity activity;
	private final String[] emails;
	private final String subject;
	private final String body;

	SearchRecipientListener(CluzeeBaseActivity activity, String[] emails, String subject, String body) {
		this.activity = activity;
		this.emails = emails;
		this.subject = subject;
		this.body = body;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent emailintent = new Intent("android.intent.action.SEND");
		emailintent.setType("text/plain");
		// The initial element is replaced at once, so the EMAIL extra holds only the chosen
		// address, indexed by which.
		String[] addressField = { "recipient@email.com" };
		addressField[0] = this.emails[which];
		emailintent.putExtra("android.intent.extra.EMAIL", addressField);
		emailintent.putExtra("android.intent.extra.SUBJECT", this.subject);
		emailintent.putExtra("android.intent.extra.TEXT", this.body);
		// Without a bound service the prompt is skipped but the draft still opens.
		if (this.activity.cluzeeService != null)
			this.activity.cluzeeService.speak("Here is your email draft. Please review and hit send",
					this.activity.voiceOption);
		this.activity.startActivity(emailintent);
	}
}
