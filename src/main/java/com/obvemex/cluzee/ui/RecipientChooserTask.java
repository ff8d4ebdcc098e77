/*
 * Pulls an optional subject and message out of a Record and passes them to showChoices, each
 * defaulting to an empty string.
 */
package com.obvemex.cluzee.ui;

import com.obvemex.cluzee.command.Record;

class RecipientChooserTask implements Runnable {
	final CluzeeBaseActivity activity;
	private final Record data;

	RecipientChooserTask(CluzeeBaseActivity activity, Record data) {
		this.activity = activity;
		this.data = data;
	}

	public void run() {
		String subject = "";
		String message = "";
		// Subject comes from notes only when code reads SubjectPredicate, ignoring case; message
		// comes from status only when date reads MessagePredicate.
		if ((this.data.getCode() != null) && (this.data.getCode().equalsIgnoreCase("SubjectPredicate"))
				&& (this.data.getNotes() != null))
			subject = this.data.getNotes();
		if ((this.data.getDate() != null) && (this.data.getDate().equalsIgnoreCase("MessagePredicate"))
				&& (this.data.getStatus() != null))
			message = this.data.getStatus();
		this.activity.showChoices(subject, message);
	}
}
