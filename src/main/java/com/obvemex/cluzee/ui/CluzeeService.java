/*
 * Bound service that speaks text through one of two backends. The platform TextToSpeech is used
 * when voiceName is "default", and an org.c.a_2 engine is used for any other voice name. enabled
 * gates every speak path except speakWithEngine when called directly. toggleSpeech stops both
 * backends or re-enables them. The engine comes from setActivity or is created lazily in
 * speakWithEngine, and both need activity.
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

public class CluzeeService extends Service implements TextToSpeech.OnInitListener {
	private final IBinder binder = new CluzeeServiceBinder(this);
	private TextToSpeech tts;
	private String pendingText = "";
	GeoLookup speechHelper = new GeoLookup();
	boolean enabled = true;
	org.c.a_2 engine = null;
	String lastError = "";
	/**
	 * Only speakWithVoice changes this. toggleSpeech and cancelEngine read it to choose a backend.
	 */
	String voiceName = "default";
    Activity activity = null;
    
    
    
    /**
     * lastError is cleared only when creation succeeds. On an exception the previous engine and
     * error are kept.
     */
    private void initEngine() {
       try {
			  engine = org.c.a_2.a(activity);
			  lastError = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
    /**
     * Does nothing while the default voice is selected, even if an engine exists.
     */
    public void cancelEngine() {
    	try {
    		if ((engine != null) && (!voiceName.equals("default"))) {
    			engine.cancel();	
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	public void setActivity(Activity activity) {
		this.activity = activity;
        initEngine();
	}
	
	/**
	 * When enabled, this stops both backends and disables speech. When disabled, it speaks msg on
	 * the backend chosen by voiceName and then enables. DailyDealsActivity passes "", so
	 * re-enabling speaks an empty string.
	 */
	public void toggleSpeech(String msg) {
		if (this.enabled) {
			if (tts != null) {
				tts.stop();
			}
			if (engine != null) {
				engine.stop();
			}
			this.enabled = false;
		} else {
			if (!this.enabled) {
				if (msg != null) {
					if (!this.voiceName.equals("default")) {
						speakWithEngine(msg);
					} else {
					    if (tts != null) {
					    	tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
					   }
					}
				}	
				this.enabled = true;
			}
		}
	}
	
	public void speakWithVoice(String text, String voiceName) {
		this.voiceName = voiceName;
		// voiceName is stored first, so later toggles and cancels follow this choice. While
		// disabled, nothing is spoken.
		if ((!this.voiceName.equals("default")) && (this.enabled)) {
			speakWithEngine(text);
		} else {
			if ((tts != null) && (this.enabled)) {
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			}	
		}
		
	}
	
	public void speak(String text, String voiceName) {
		speakWithVoice(text, voiceName);
	}

	public void stopSpeaking() {
		if (engine != null) {
				engine.stop();
        }
		if (tts != null) {
			tts.stop();
		}	
	}
	
	/**
	 * Always uses TextToSpeech, whatever voiceName holds.
	 */
	public void speak(String text) {
		if ((tts != null) && (this.enabled)) {
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}
	
	/**
	 * Does not check enabled, since its callers do. Only the three caught exception types are
	 * printed; any other exception reaches the caller.
	 */
	public void speakWithEngine(String text) {
			try {
		           if (engine == null) {
		               engine = org.c.a_2.a(activity);
		           }
		           if (!voiceName.equals("default")) {
		        	   engine.a(voiceName);
		           }
		           engine.speak(text);
			} catch (org.c.b.a_2 e) {
				e.printStackTrace();
			} catch (org.c.b.c e) {
		    	e.printStackTrace();
			} catch (org.c.b.b e) {
		    	e.printStackTrace();
			}
	}
	
	public boolean isEnabled() {
		return enabled;
	}

	public boolean isVoiceEnabled() {
		return isEnabled();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder; // Return our own IBinder instance.
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Initialisation is asynchronous and reports back through onInit on this service.
		tts = new TextToSpeech(this, this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (engine != null) {
			engine.stop();
	    }
	}

	@Override
	public void onInit(int status) {
		// On success it switches to US English and speaks pendingText. A missing or unsupported
		// language is logged instead.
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
