/*
 * Receives text-to-speech completion callbacks and hands each utterance id to the UI thread, where
 * BaseVoiceRecognitionRunnable checks it.
 */
package com.obvemex.cluzee.ui;

import android.speech.tts.TextToSpeech;

class BaseUtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {
	final CluzeeBaseActivity activity;

	BaseUtteranceListener(CluzeeBaseActivity activity) {
		this.activity = activity;
	}

	public void onUtteranceCompleted(String utteranceId) {
		this.activity.runOnUiThread(new BaseVoiceRecognitionRunnable(this, utteranceId));
	}
}
