/*
 * Handles a pick in a dialog of email addresses. It builds a plain-text ACTION_SEND intent to the
 * chosen address, carrying the stored subject and body. If the service is bound it speaks a review
 * prompt, and then it starts the intent.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

class EmailChooserListener implements OnClickListener {
	final CluzeeHomeActivity activity;
	
	private final String[] options;
	private final String subject;
	private final String body;
	
	EmailChooserListener(final CluzeeHomeActivity activity, String[] options, 
			String subject, String body) {
		this.activity = activity;
		this.options = options;
		this.subject = subject;
		this.body = body;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		String[] addresses = {"recipient@email.com"};
		// which is the index of the tapped dialog item, so options must list addresses in the
		// dialog's item order. The placeholder entry is always overwritten.
		addresses[0] = options[which];
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT,  body);
		// The spoken prompt is skipped while cluzeeService is null, but the draft still opens.
		if (activity.cluzeeService != null) {
			activity.cluzeeService.speakWithVoice("Here is your email draft. Please review and hit send", activity.voiceOption);
		}
		activity.startActivity(emailIntent);
	}
}
