/*
 * Reads an optional message from a Record, taking status only when date reads MessagePredicate
 * (ignoring case), and passes it, or an empty string, to showChoices1.
 */
package com.obvemex.cluzee.ui;

import com.obvemex.cluzee.command.Record;

class TextRecipientRunnable implements Runnable {

	final CluzeeBaseActivity activity;
	private final Record data;

	TextRecipientRunnable(CluzeeBaseActivity activity, Record data) {
		this.activity = activity;
		this.data = data;
	}

	public void run() {
		String message = "";
		if ((this.data.getDate() != null) && (this.data.getDate().equalsIgnoreCase("MessagePredicate"))
				&& (this.data.getStatus() != null))
			message = this.data.getStatus();
		this.activity.showChoices1(message);
	}
}
