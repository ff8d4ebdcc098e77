/*
 * Receives text-to-speech completion callbacks and forwards each utterance id to the activity's UI
 * thread inside an UtteranceCompletedRunnable.
 */
package com.obvemex.cluzee.ui.psm;

import android.speech.tts.TextToSpeech;

class UtteranceCompletionListener implements TextToSpeech.OnUtteranceCompletedListener {

	final CluzeeConvIntSampleActivity activity;

	UtteranceCompletionListener(CluzeeConvIntSampleActivity ownerActivity) {
		activity = ownerActivity;
	}

	public void onUtteranceCompleted(String utteranceId) {
		activity.runOnUiThread(new UtteranceCompletedRunnable(this, utteranceId));
	}
}
