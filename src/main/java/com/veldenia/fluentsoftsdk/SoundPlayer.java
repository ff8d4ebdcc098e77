/*
 * Holds one app-wide SoundPool behind the eagerly created INSTANCE. init must run before
 * playSound, which reads the context, pool and volume that init sets.
 */
package com.veldenia.fluentsoftsdk;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.obvemex.cluzee.ui.R;

import java.util.HashMap;

public class SoundPlayer {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;

	private Context context;

	private static final String TAG = SoundPlayer.class.toString();

	private int streamVolume;

	private static final SoundPlayer INSTANCE = new SoundPlayer();
	int priority = 1;
	int loop = 0;
	float rate = 1f;

	private SoundPlayer() {
	}

	public static SoundPlayer getInstance() {
		return INSTANCE;
	}

	public void playSound(int sound) {
		Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// The volume is the system level saved by init divided by the system maximum, so 5 of 7
		// gives about 0.71 for both channels.
		float volume = (float) streamVolume
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
		soundPool.play(sound, volume, volume, priority,
				loop, rate);
	}

	public void init(Context context) {
		this.context = context;

		// setup sound pool
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		// populate sound Map
		soundIds = new HashMap<Integer, Integer>();
		// pull sound from raw folder and add to map
		soundIds.put(1, soundPool.load(context, R.raw.sound_1, 1));
		// get current volume level of the system stream
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Read only once, so later volume changes are not seen by playSound.
		streamVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_SYSTEM);
	}
}
