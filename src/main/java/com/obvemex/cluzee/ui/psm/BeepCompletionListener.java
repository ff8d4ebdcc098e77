/*
 * Playback-finished callback that playBeep attaches to the beep player; it holds the activity but
 * does nothing when the beep ends.
 */
package com.obvemex.cluzee.ui.psm;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final CluzeeConvIntSampleActivity activity;

	BeepCompletionListener(CluzeeConvIntSampleActivity ownerActivity) {
		activity = ownerActivity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

	}
}
