package com.obvemex.cluzee.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;

public class CluzeeSMSService extends Service {
	/**
	 * Static, so each onCreate replaces the instance shared by all service objects. The engine
	 * is shut down in onDestroy.
	 */
	static TextToSpeech tts;
	String message = "";
	/** Set by the init listener once the engine is ready; until then that listener speaks the message. */
	boolean ready = false;
	private TextToSpeech.OnInitListener initListener = new SpeechInitListener(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
	
		Log.v("CluzeeService", "CluzeeService Created");
		tts = new TextToSpeech(this, initListener);
	}

	@Override
	public void onDestroy() {
	
		Log.v("CluzeeService", "CluzeeService Destroyed");
		tts.shutdown();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("CluzeeService", "CluzeeService -- onStartCommand()");
		if (intent != null) {
			Bundle data = intent.getExtras();
			// Assumes the intent carries extras. An intent with no extras makes data null here.
			message = data.getString("message");
			
			// Before the TextToSpeech init callback has fired, the init listener speaks the
			// message. QUEUE_FLUSH drops anything still queued.
			if (ready)
				tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
		}
		  // START_STICKY restarts the service with a null intent, which the null check above
		  // handles.
		  return START_STICKY;
	  }

}
