package org.melritix.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.melritix.player.config.TtsConfig;
import org.melritix.player.config.TtsEngine;

/**
 * Speaks text through the engine off the UI thread and delivers the player's events (started,
 * finished, stopped, failed) to the playback listeners and the text progress callbacks on the
 * main thread.
 */
public class ServiceHelper {
	AudioManager audioManager;
	/**
	 * Copy-on-write lets listeners be added while events are being sent to them.
	 */
	final List<PlaybackListener> listeners = new CopyOnWriteArrayList<PlaybackListener>();
	TextProgressCallback rangeListener;
	TextProgressCallback wordListener;
	ProgressThread progressThread;
	ProgressThread wordThread;
	String text;
	TtsEngine ttsEngine;
	Context context;
	Markers sentences;
	Markers words;
	/**
	 * Bound to the main looper, so events reach listeners on the UI thread whichever thread posts
	 * them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ServiceHelper(Context context, String apiKey) {
		// The application context is kept, so no activity is held.
		this.context = context.getApplicationContext();
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		ttsEngine = TtsEngine.getInstance(TtsConfig.getApiUrl(this.context), apiKey);
		ttsEngine.setCallback(new DefaultCallback(this));
		ttsEngine.setOnPreparedListener(new PreparedListener(this));
		ttsEngine.setOnCompletionListener(new CompletionListener(this));
		ttsEngine.setOnErrorListener(new ErrorListener(this));
	}

	public void setVoice(String voice) {
		ttsEngine.setVoice(voice);
	}

	public void addPlaybackListener(PlaybackListener listener) {
		listeners.add(listener);
	}

	public void speak(String text) {
		this.text = text;
		// Splits after . ! or ? plus whitespace, keeping the mark: "Hi. Go!" gives "Hi." and
		// "Go!".
		sentences = new Markers(text, "(?<=[.!?])\\s+");
		words = new Markers(text, "\\s+");
		// The markers are set before the task starts, so callbacks see the new text.
		new SpeakTask(this, text).execute();
	}

	public void stop() {
		// When nothing is playing, no PLAY_STOPPED event is posted.
		if (ttsEngine.isPlaying()) {
			ttsEngine.stop();
			audioManager.setStreamSolo(TtsConfig.streamType, false);
			postEvent(PlaybackEvent.PLAY_STOPPED, null);
		}
	}

	void postEvent(PlaybackEvent event, Object param) {
		handler.post(new PlaybackEventTask(this, event, param));
	}

	int getCurrentPosition() {
		return ttsEngine.getCurrentPosition();
	}

	/** The sentences or words of the text, each timed at the speaking rate of 60 ms a character. */
	static class Markers {
		final String[] parts;

		Markers(String text, String separator) {
			// Trimmed first, so leading whitespace makes no empty first part; empty text gives one
			// empty part.
			parts = text.trim().split(separator);
		}

		int getCount() {
			return parts.length;
		}

		String getText(int i) {
			return parts[i];
		}

		int getDuration(int i) {
			// "hello" lasts 5 × 60 = 300 ms.
			return parts[i].length() * 60;
		}
	}
}
