/*
 * Runs on the UI thread with the utterance id reported by BaseUtteranceListener. When that id
 * matches one of fifteen command keywords, ignoring case, it opens the platform speech recognizer;
 * any other id is ignored.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;

class BaseVoiceRecognitionRunnable implements Runnable {
	final BaseUtteranceListener listener;
	/**
	 * The completed utterance's id, used directly as the keyword; it must be non-null because run
	 * calls equalsIgnoreCase on it.
	 */
	private final String utterance;

	BaseVoiceRecognitionRunnable(BaseUtteranceListener listener, String utterance) {
		this.listener = listener;
		this.utterance = utterance;
	}

	public void run() {
		// For example, an id of "google" matches "Google" and launches recognition, while
		// "Weather" matches nothing and run returns without effect.
		if ((this.utterance.equalsIgnoreCase("Google")) || (this.utterance.equalsIgnoreCase("Yahoo"))
				|| (this.utterance.equalsIgnoreCase("Bing")) || (this.utterance.equalsIgnoreCase("Map"))
				|| (this.utterance.equalsIgnoreCase("Navigate")) || (this.utterance.equalsIgnoreCase("Open"))
				|| (this.utterance.equalsIgnoreCase("Find")) || (this.utterance.equalsIgnoreCase("Movie"))
				|| (this.utterance.equalsIgnoreCase("FB")) || (this.utterance.equalsIgnoreCase("FBPredicate"))
				|| (this.utterance.equalsIgnoreCase("Twitter")) || (this.utterance.equalsIgnoreCase("TwitterPredicate"))
				|| (this.utterance.equalsIgnoreCase("Image")) || (this.utterance.equalsIgnoreCase("Video"))
				|| (this.utterance.equalsIgnoreCase("News"))) {
			Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
			intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
			intent.putExtra("android.speech.extra.PROMPT", "Cluzee is listening..");
			// The recognizer's answer arrives in the activity's onActivityResult with this request
			// code.
			this.listener.activity.startActivityForResult(intent,
					CluzeeBaseActivity.VOICE_RECOGNITION_REQUEST_CODE);
		}
	}
}
