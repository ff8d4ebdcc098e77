package org.melritix.player.config;

import android.content.Context;
import android.media.AudioManager;

import org.melritix.player.util.ServerEnvironment;

/**
 * Settings are global statics; TtsEngine copies streamType when it is built, so later changes miss
 * the player.
 */
public class TtsConfig {
	/** Boost the volume before speaking when the stream is muted */
	public static boolean boostWhenSilent = false;
	/**
	 * Shared static flag, separate from the engine's own private speaking field.
	 */
	public static boolean speaking = false;
	
	/**
	 * Returns URL to use with HTTP requests based on current application mode.
	 * Production url is used unless you are running in test/debug mode.
	 */ 
	public static String getApiUrl(Context context) {
		final String apiUrl;
		if (ServerEnvironment.isDevelopment(context)) {
			apiUrl = "https://dev.tts-provider.example/api/rest";
		} else {
			apiUrl = "https://api.tts-provider.example/api/rest";
		}
		return apiUrl;
	}
	
	/** Stream type used to play audio */
	public static int streamType = AudioManager.STREAM_MUSIC;
	public static int systemStreamType = AudioManager.STREAM_SYSTEM;
}
