/*
 * Runnable that passes the activity's showChoices two strings from a Record: its notes when its
 * code equals "SubjectPredicate", and its status when its date equals "MessagePredicate", both
 * compared ignoring case.
 */
package com.obvemex.cluzee.ui;

import com.obvemex.cluzee.command.Record;

class ShowChoicesRunnable implements Runnable {
	final CluzeeHomeActivity activity;
	private final Record sentence;

	ShowChoicesRunnable(final CluzeeHomeActivity activity,
			final Record sentence) {
		this.activity = activity;
		this.sentence = sentence;
	}

	public void run() {
		// Each string stays empty unless its check passes with a non-null value, so showChoices
		// never receives null.
		String strDate = "";
		String strStatus = "";

		if ((sentence.getCode() != null)
				&& sentence.getCode().equalsIgnoreCase("SubjectPredicate") && (sentence.getNotes() != null)) {
			
			strDate = sentence.getNotes();
		}

		if ((sentence.getDate() != null)
				&& sentence.getDate().equalsIgnoreCase("MessagePredicate")
				&& (sentence.getStatus() != null)) {
			strStatus = sentence.getStatus();
		}
		activity.showChoices(strDate, strStatus);
	}
}
