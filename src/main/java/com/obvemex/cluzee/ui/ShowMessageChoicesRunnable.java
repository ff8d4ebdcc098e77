/*
 * Runnable that hands the activity's showChoices1 the record's status when its date equals
 * "MessagePredicate" ignoring case and the status is non-null; otherwise it passes an empty
 * string.
 */
package com.obvemex.cluzee.ui;

import com.obvemex.cluzee.command.Record;

class ShowMessageChoicesRunnable implements Runnable {
	final CluzeeHomeActivity activity;
	private final Record sentence;

	ShowMessageChoicesRunnable(final CluzeeHomeActivity activity,
			final Record sentence) {
		this.activity = activity;
		this.sentence = sentence;
	}

	public void run() {

		String strStatus = "";

		if (sentence.getDate() != null
				&& sentence.getDate().equalsIgnoreCase("MessagePredicate")
				&& sentence.getStatus() != null) {
			strStatus = sentence.getStatus();
		}
		activity.showChoices1(strStatus);
	}
}
