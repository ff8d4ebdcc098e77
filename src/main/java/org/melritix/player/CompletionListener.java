/*
 * Once playback completes, un-solos the configured stream and posts PLAY_SUCCESSFUL, which ends
 * any running progress threads.
 */
package org.melritix.player;

import android.media.MediaPlayer;

import org.melritix.player.config.TtsConfig;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final ServiceHelper proxy;

	CompletionListener(ServiceHelper proxy) {
		this.proxy = proxy;
	}
	
	public void onCompletion(MediaPlayer mp) {
		proxy.audioManager.setStreamSolo(TtsConfig.streamType, false);
		proxy.postEvent(PlaybackEvent.PLAY_SUCCESSFUL, null);
	}
}
