/*
 * Receives the text-to-speech engine's initialisation callback for SafeReaderActivity and ignores
 * the status code it is given.
 */
package com.obvemex.cluzee.ui;

import android.speech.tts.TextToSpeech;

class SafeReaderInitListener implements TextToSpeech.OnInitListener {
	final SafeReaderActivity activity;

	SafeReaderInitListener(SafeReaderActivity activity) {
		this.activity = activity;
	}

	public void onInit(int arg0) {
		
	}
}
