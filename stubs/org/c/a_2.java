/*
 * Replacement for the renamed cloud speech engine. A chosen voice other than "default" hands the
 * text on to the tree's readable form of the engine, org.melritix.player (which fetches the audio
 * for the text from the engine's TTS server and plays it); otherwise the text goes to the
 * platform's android.speech.tts.TextToSpeech. The finished callback is called when either is done.
 */
package org.c;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public class a_2 {

	private static a_2 instance;

	private final TextToSpeech tts;

	private i callback;

	private final org.melritix.player.ServiceHelper engine;

	private String voice;

	private a_2(Context context) {
		tts = new TextToSpeech(context.getApplicationContext(), null);
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
			}

			@Override
			public void onDone(String utteranceId) {
				if (callback != null) {
					callback.a();
				}
			}

			@Override
			public void onError(String utteranceId) {
			}
		});
		// The key the engine sends with each request: this app's package name.
		engine = new org.melritix.player.ServiceHelper(context, context.getPackageName());
		engine.addPlaybackListener(new org.melritix.player.PlaybackListener() {
			@Override
			public void onSuccess() {
				if (callback != null) {
					callback.a();
				}
			}
		});
	}

	public static synchronized a_2 a(Context context) throws org.c.b.b {
		if (context == null) {
			throw new org.c.b.b("no context");
		}
		if (instance == null) {
			instance = new a_2(context);
		}
		return instance;
	}

	/** Chooses the voice: the engine speaks with it; the platform speaks British English for "uk..." voices, else US English. */
	public void a(String voice) {
		this.voice = voice;
		engine.setVoice(voice);
		tts.setLanguage(voice != null && voice.startsWith("uk") ? Locale.UK : Locale.US);
	}

	public void a(i callback) {
		this.callback = callback;
	}

	public void speak(String text) throws org.c.b.a_2, org.c.b.c {
		if (voice != null && !voice.equals("default")) {
			engine.speak(text);
		} else {
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "org.c");
		}
	}

	public void stop() {
		tts.stop();
		engine.stop();
	}

	public void cancel() {
		tts.stop();
		engine.stop();
	}
}
