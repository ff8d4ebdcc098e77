package org.melritix.player.config;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.melritix.player.util.MetaSource;
import org.melritix.player.util.ServerEnvironment;
import org.melritix.player.util.UrlBuilder;

/**
 * Core text-to-speech engine which requests synthesized speech from the API and streams it back over HTTP.
 * <ul>
 *  <li>{@link #speak(Context, String)} is the main entry point for this class, and should not be called on the UI thread</li>
 *  <li>{@link #stop()} is to prematurely end a text-to-speech task that is currently in progress</li>
 * </ul>
 * 
 */
public class TtsEngine {
	
	/** Singleton instance variable */
	private volatile static TtsEngine instance;
	
	/** MediaPlayer instance that plays the audio */
	private static MediaPlayer player;
	
	/** Authorization key to the API */
	private String apiKey;
	
	/** URL of the API */
	private String baseUrl;
	
	/** Callback for the engine to use */
	private EngineCallback callback;
	
	/** Meta information sent along with the request */
	private MetaSource metaSource;
	
	/** Stream type used to play the audio */
	private int streamType = TtsConfig.streamType;
	
	/** Voice to be used for synthesis */
	private String voice;
	
	/** Additional parameters sent with the request */
	private Map<String, String> params;
	
	/**
	 * Request timeout in milliseconds, set to 60000 when the engine is built.
	 */
	private int timeoutMs;
	
	/** True while speak() is running */
	private boolean speaking;
	
	/** Volume saved before boosting, restored afterwards */
	private int savedVolume;
	
	/** True if the volume was boosted */
	private boolean volumeBoosted = false;
	
	/**
	 * @param baseUrl URL of the API
	 * @param apiKey Authorization key for the API
	 */
    private TtsEngine(String baseUrl, String apiKey) {
    	// Defaults give speak meta and params to send even when no setter is called.
    	metaSource = new MetaSource();
    	params = new HashMap<String, String>();
    	timeoutMs = 60000;
    	this.apiKey = apiKey;
		this.baseUrl = baseUrl;
    }

    /** Singleton factory */
    public static TtsEngine getInstance(String baseUrl, String apiKey) {
    	// The arguments count only on first creation; later calls return the existing engine
    	// unchanged.
    	if(instance == null) { instance = new TtsEngine(baseUrl, apiKey); }
        // The player is static, created once and shared by every call.
        if(player == null) { player = new MediaPlayer(); }
        return instance;
    }
    
    /**
	 * Sets stream type for the instance of the class
	 * 
	 * @param streamType The stream type used to play the audio (ex. MUSIC vs. SYSTEM)
	 */
	public void setStreamType(int streamType) { this.streamType = streamType; }
	
	/**
	 * Responds to completion of audio playback
	 * 
	 * @param listener The listener for completion event
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) { player.setOnCompletionListener(listener); }
	 
	/**
	 * Responds to an error during audio playback
	 * 
	 * @param listener The listener for an error event
	 */
	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) { player.setOnErrorListener(listener); }
	 
	/**
	 * Responds to the event when enough audio has queued to start playback
	 * 
	 * @param listener The listener for buffering event
	 */
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) { player.setOnPreparedListener(listener); }

	
	/**
	 * Sets the voice to be used for text to speech
	 * 
	 * @param voice The name of the voice
	 */
	public void setVoice(String voice) { this.voice = voice; }
	
	
	/**
	 * Sets the callback for the engine
	 * 
	 * @param callback The callback to use
	 */
	public void setCallback(EngineCallback callback) { this.callback = callback; }
	
	
	/**
	 * Sets information about the source used to generate the audio
	 * 
	 * @param metaSource MetaSource object sent as meta information.
	 */
	public void setMetaSource(MetaSource metaSource) { this.metaSource = metaSource; }
	

	/**
	 * Returns whether the mediaPlayer is playing audio.
	 * 
	 */
	public boolean isPlaying() {
		// Locks on the singleton so this cannot overlap the reset and prepare in speak.
		synchronized (instance) {
			boolean isPlaying = false;
			if (player != null) {
				isPlaying = player.isPlaying();
			}
			return isPlaying;	
		}
	}
	
	/**
	 * Returns the current playback position.
	 * 
	 */
	public int getCurrentPosition() { 
		// Position in milliseconds; ProgressThread compares it with its summed durations.
		return this.player.getCurrentPosition();
	}
	
	/**
	 * Stops the player from playing.
	 * 
	 */
	public void stopPlayer() { 
		// Unlike stop(), this takes no lock and does not check isPlaying first.
		this.player.stop();
	}
	
	/**
	 * Synthesizes the provided text and plays it.
	 * @param context Context used to access the audio service
	 * @param text Text to be spoken
	 */
	public void speak(final Context context, String text) {
		// Cleared in finally, so it is false again whether speak succeeds or throws.
		this.speaking = true;
		
		// If the stream is muted, temporarily raise its volume
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(TtsConfig.streamType);
		volumeBoosted = false;
		if (TtsConfig.boostWhenSilent == true && volume <= 0) {
			volumeBoosted = true;
			audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			// Read after the ringer change, so this is the level restored later.
			savedVolume = audio.getStreamVolume(TtsConfig.streamType);
			// Half of the maximum, rounded down: a 15-step stream gets 7.
			int newVolume = audio.getStreamMaxVolume(TtsConfig.streamType) / 2;
			audio.setStreamVolume(TtsConfig.streamType, newVolume, AudioManager.FLAG_SHOW_UI);
		}
		
		try {
			// Fixed keys go first, then voice, meta and extra params; an extra param can repeat a
			// fixed key such as text.
			List<NameValuePair> pairs = new CopyOnWriteArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("apikey", apiKey));
			pairs.add(new BasicNameValuePair("text", text));
			pairs.add(new BasicNameValuePair("deviceType", "android"));
			pairs.add(new BasicNameValuePair("action", "convert"));
			
			if (this.voice != null) {
				pairs.add(new BasicNameValuePair("voice", this.voice));
			}
				
			if (this.metaSource != null) {
				pairs.add(new BasicNameValuePair("meta", new String(ServerEnvironment.encode(this.metaSource.getData()))));
			}

			if (params != null && params.size() > 0) {
				for (String key : params.keySet()) {
					String value = params.get(key);
					pairs.add(new BasicNameValuePair(key, value));
				}
			}
			
			String uri = UrlBuilder.build(baseUrl, pairs);
			
			// Held over reset through prepare, so isPlaying and stop on other threads wait until
			// the player is prepared.
			synchronized (instance) {
				player.reset();
				player.setDataSource(uri);
				player.setAudioStreamType(streamType);
				// prepare() blocks until the stream is ready, which is why speak must not run on
				// the UI thread.
				player.prepare();
			}
			
			if (volumeBoosted) {
				audio.setStreamVolume(TtsConfig.streamType, savedVolume, AudioManager.FLAG_SHOW_UI);
			}
			
			player.start();
		} catch (Exception e) {
			// Failures are only printed here; speak itself reports nothing to its caller.
			e.printStackTrace();
		} finally {
			this.speaking = false;
		}
	}
	
	/**
	 * Stops playback if audio is currently playing.
	 */
	public void stop() {
		// Takes the same lock as speak, so a stop during preparation waits until prepare returns.
		synchronized (instance) {
			if (player.isPlaying()) {
				player.stop();
			}
		}
	}
}
