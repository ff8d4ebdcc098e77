/*
 * Delivers one posted playback event to every interested party in a fixed order: each
 * PlaybackListener in proxy.listeners, then the sentence rangeListener, then the wordListener. For
 * the two progress callbacks it also drives the ProgressThread lifecycle: a start event creates
 * and starts a thread after onStart, and every other event calls the matching callback and then
 * stops that thread.
 */
package org.melritix.player;

class PlaybackEventTask implements Runnable {
    final ServiceHelper proxy;
	private final PlaybackEvent event;
	/**
	 * Read only for PLAY_FAILURE, where it is cast to Exception.
	 */
	private final Object param;

	PlaybackEventTask(ServiceHelper proxy, PlaybackEvent event, Object param) {
		this.proxy = proxy;
		this.event = event;
		this.param = param;
	}
	
	public void run() {
		if (proxy.listeners != null) {
			for (PlaybackListener listener: proxy.listeners) {
		    	listener.dispatch(event, param);
		    }
		}
		
		if (proxy.rangeListener != null) {
			final TextProgressCallback rangeListener = proxy.rangeListener;
			
			switch (event) {
				case PLAY_STARTED:
					// Each start makes a new sentence-mode thread; a word listener gets its own
					// thread in wordThread below.
					proxy.progressThread = new ProgressThread(proxy, 
                        proxy.  text, 1);
					((rangeListener)).onStart();
					// onStart runs before the thread starts, so the callback sees the start before
					// any onRange.
					proxy.progressThread.start();
					break;
				case PLAY_SUCCESSFUL:
					((rangeListener)).onSuccess();
					// The null check covers an end event arriving when no PLAY_STARTED created a
					// thread for this listener.
					if (proxy.progressThread != null) {
						proxy.progressThread.setRunning(false);
					}
					break;
				case PLAY_STOPPED:
					rangeListener.onStop();
					if (proxy.progressThread != null) {
						proxy.progressThread.setRunning(false);
					}
					break;
				case PLAY_FAILURE:
					// param must be an Exception here; ErrorListener posts one built from the
					// MediaPlayer codes.
					rangeListener.onFailure((Exception) param);
					if (proxy.progressThread != null) {
						proxy.progressThread.setRunning(false);
					}
					break;
				case PLAY_CANCELED:
					rangeListener.onCancel();
					if (proxy.progressThread != null) {
						proxy.progressThread.setRunning(false);
					}
					break;
			}
		}
		
		
		if (proxy.wordListener != null) {
		    final TextProgressCallback wordListener = proxy.wordListener;
		
			switch (event) {
				case PLAY_STARTED:
					proxy.wordThread = new ProgressThread(proxy,  proxy.text, 0);
					((wordListener)).onStart();
					proxy.wordThread.start();
					break;
				case PLAY_SUCCESSFUL:
					((wordListener)).onSuccess();
					if (proxy.wordThread != null) {
						proxy.wordThread.setRunning(false);
					}
					break;
				case PLAY_STOPPED:
					wordListener.onStop();
					if (proxy.wordThread != null) {
						proxy.wordThread.setRunning(false);
					}
					break;
				case PLAY_FAILURE:
					wordListener.onFailure((Exception) param);
					if (proxy.wordThread != null) {
						proxy.wordThread.setRunning(false);
					}
					break;
				case PLAY_CANCELED:
					wordListener.onCancel();
					if (proxy.wordThread != null) {
						proxy.wordThread.setRunning(false);
					}
					break;
			}
		}
	}
}
