package org.melritix.player;

/**
 * Class which can be extended to be notified of
 * TTS playback state changes.
 */
public abstract class PlaybackListener {
	/**
	 * Called when text to speech synthesis was able to 
	 * be started successfully.
	 */
	public void onStart() {}
	
	/**
	 * Called when text to speech playback is stopped.
	 */
	public void onStop() {}
	
	/**
	 * Called when synthesized speech was successfully played to completion.
	 */
	public void onSuccess() {}
	
	/**
	 * Called when an error occurred while synthesizing speech.
	 */
	public void onFailure(Exception exception) {}
	
	/**
	 * Called if text to speech is canceled.
	 */
	public void onCancel() {}
	
	/**
	 * Maps an event to its callback; PLAY_FAILURE expects param to be an Exception, and the other
	 * events ignore it.
	 */
	void dispatch(PlaybackEvent event, Object param) {
		switch (event) {
			case PLAY_STARTED:
				PlaybackListener.this.onStart();
				break;
			case PLAY_SUCCESSFUL:
				PlaybackListener.this.onSuccess();
				break;
			case PLAY_STOPPED:
				PlaybackListener.this.onStop();
				break;
			case PLAY_FAILURE:
				PlaybackListener.this.onFailure((Exception)param);
				break;
			case PLAY_CANCELED:
				PlaybackListener.this.onCancel();
				break;
		}
	}
}
