/*
 * Runs on the UI thread and reads the activity's shared utterance field. If it is one of fifteen
 * command keywords, compared without regard to case, it opens the platform speech recognizer for a
 * result. It then clears the field whether or not anything matched.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;

class BaseUtteranceVoiceRunnable implements Runnable {
	final TtsInitListener owner;

	BaseUtteranceVoiceRunnable(TtsInitListener owner) {
		this.owner = owner;
	}

	public void run() {
		// This checks the shared activity utterance, not a passed id.
		if ((this.owner.activity.utterance.equalsIgnoreCase("Google"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Yahoo"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Bing"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Map"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Navigate"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Open"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Find"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Image"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Video"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("News"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Movie"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("FB"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("FBPredicate"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("Twitter"))
				|| (this.owner.activity.utterance.equalsIgnoreCase("TwitterPredicate"))) {
			// The free-form model and prompt are standard recognizer extras; the spoken result
			// comes back to the activity's onActivityResult under VOICE_RECOGNITION_REQUEST_CODE.
			Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
			intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
			intent.putExtra("android.speech.extra.PROMPT", "Cluzee is listening..");
			intent.putExtra("calling_package", "com.obvemex.cluzee.ui");
			this.owner.activity.startActivityForResult(intent,
					CluzeeBaseActivity.VOICE_RECOGNITION_REQUEST_CODE);
		}
		// Runs on every pass, so a later callback cannot relaunch recognition for a keyword
		// already handled; utterance must be non-null when run starts, since the checks call
		// equalsIgnoreCase on it.
		this.owner.activity.utterance = "";
	}
}
