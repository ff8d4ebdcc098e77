/*
 * Once the player is prepared, starts playback, solos the configured stream, then posts
 * PLAY_STARTED, which starts any progress threads.
 */
package org.melritix.player;

import android.media.MediaPlayer;

import org.melritix.player.config.TtsConfig;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final ServiceHelper proxy;

	PreparedListener(ServiceHelper proxy) {
		this.proxy = proxy;
	}
	
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		proxy.audioManager.setStreamSolo(TtsConfig.streamType, true);
		proxy.postEvent(PlaybackEvent.PLAY_STARTED, null);
	}
}
