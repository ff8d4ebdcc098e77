/*
 * Stand-in for the renamed cloud speech engine. It is not rebuilt: it hands the text to the
 * platform's android.speech.tts.TextToSpeech, with the voice's locale, and calls the finished
 * callback when an utterance is done.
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

	/** Chooses the voice: "uk..." voices speak British English, all others US English. */
	public void a(String voice) {
		tts.setLanguage(voice != null && voice.startsWith("uk") ? Locale.UK : Locale.US);
	}

	public void a(i callback) {
		this.callback = callback;
	}

	public void speak(String text) throws org.c.b.a_2, org.c.b.c {
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "org.c");
	}

	public void stop() {
		tts.stop();
	}

	public void cancel() {
		tts.stop();
	}
}
