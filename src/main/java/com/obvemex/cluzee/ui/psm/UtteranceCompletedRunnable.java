package com.obvemex.cluzee.ui.psm;

import android.content.Intent;

/**
 * Runs on the UI thread when a spoken prompt ends: after the "Google" prompt (what to search) it
 * listens for the search term, which comes back to the activity under request code 1234.
 */
class UtteranceCompletedRunnable implements Runnable {
	final UtteranceCompletionListener listener;
	private final String utterance;

	UtteranceCompletedRunnable(UtteranceCompletionListener listener, String utterance) {
		this.listener = listener;
		this.utterance = utterance;
	}

	public void run() {
		// Any other prompt ends without starting recognition.
		if ("Google".equalsIgnoreCase(utterance)) {
			Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
			intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
			intent.putExtra("android.speech.extra.PROMPT", "Cluzee is listening..");
			// The result arrives in the activity's onActivityResult under code 1234. The extras
			// are RecognizerIntent's constants written as strings.
			listener.activity.startActivityForResult(intent, 1234);
		}
	}
}
