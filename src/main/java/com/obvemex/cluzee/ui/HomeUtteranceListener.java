/*
 * Receives text-to-speech completion callbacks for the home activity and hands each utterance id
 * to the UI thread for checking.
 */
package com.obvemex.cluzee.ui;

import android.speech.tts.TextToSpeech;

class HomeUtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {
	final CluzeeHomeActivity activity;

	HomeUtteranceListener(CluzeeHomeActivity activity) {
		this.activity = activity;
	}

	public void onUtteranceCompleted(String utteranceId) {
		this.activity.runOnUiThread(new HomeVoiceRecognitionRunnable(this, utteranceId));
	}
}
