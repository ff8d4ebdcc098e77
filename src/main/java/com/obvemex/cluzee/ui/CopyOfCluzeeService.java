/*
 * Manages only the TextToSpeech lifecycle of a bound service. It creates the engine in onCreate,
 * sets US English and speaks pendingText in onInit, and stops both backends in onDestroy. It has
 * no speaking methods of its own. bound starts true and is set again on every bind.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import com.obvemex.cluzee.util.GeoLookup;
import com.obvemex.cluzee.util.Logger;

import java.util.Locale;

public class CopyOfCluzeeService extends Service implements TextToSpeech.OnInitListener {
	private final IBinder binder = new CopyOfCluzeeServiceBinder(this);
	private TextToSpeech tts;
	private String pendingText = "";
	GeoLookup speechHelper = new GeoLookup();
	boolean enabled = true;
	boolean bound = true;
	org.c.a_2 engine;
	String lastText = "";
	String voiceName = "default";
    Activity activity = null;

	@Override
	public IBinder onBind(Intent intent) {
		bound = true;
		return binder; // Return our own IBinder instance.
	}

	@Override
	public void onCreate() {
		super.onCreate();
		tts = new TextToSpeech(this, this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		// engine is never assigned in this class, so it is non-null only if code in the same
		// package sets it.
		if (engine != null) {
			engine.stop();
	    }
	}

	@Override
	public void onInit(int status) {
		// The log tag is "CluzeeService", so messages from both services share one tag.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Logger.logError("CluzeeService",
						"onInit - Language is not available.");
			} else {
				tts.speak(pendingText, TextToSpeech.QUEUE_FLUSH, null);
			}
		} else {
			Logger.logError("CluzeeService",
					"onInit - Could not initialize TextToSpeech.");
		}
	}

}
