/*
 * Opens an SMS draft to the recipient picked in a dialog, with the stored body, after a spoken
 * prompt when the service is bound.
 */
package com.obvemex.cluzee.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

class SmsChooserListener implements OnClickListener {
	final CluzeeHomeActivity activity;
	
	private final String[] recipients;
	private final String body;
	
	SmsChooserListener(final CluzeeHomeActivity activity, String[] recipients, String body) {
		this.activity = activity;
		this.recipients = recipients;
		this.body = body;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes recipients, so the array must follow the dialog's item order. The smsto:
		// URI addresses the draft to that one number.
		Uri uri = Uri.parse("smsto:" + recipients[which]);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		i.putExtra("sms_body", body);
		if (activity.cluzeeService != null) {
			activity.cluzeeService.speakWithVoice("Here is your text draft. Please review and hit send", activity.voiceOption);
		}
		activity.startActivity(i);
	}
}
