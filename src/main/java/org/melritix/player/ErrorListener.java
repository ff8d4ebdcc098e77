/*
 * On a player error, un-solos the stream and posts PLAY_FAILURE carrying the what/extra codes.
 */
package org.melritix.player;

import android.media.MediaPlayer;

import org.melritix.player.config.TtsConfig;

class ErrorListener implements MediaPlayer.OnErrorListener {
	final ServiceHelper proxy;

	ErrorListener(ServiceHelper proxy) {
		this.proxy = proxy;
	}
	
	public boolean onError(MediaPlayer mp, int what, int extra) {
		proxy.audioManager.setStreamSolo(TtsConfig.streamType, false);
		proxy.postEvent(
			PlaybackEvent.PLAY_FAILURE, 
			new Exception("MediaPlayer Error: (" + what + "," + extra + ")")
		);
		// True marks the error handled, so the completion listener is not also called.
		return true;
	}
}
