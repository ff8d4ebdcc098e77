/*
 * Runs proxy.ttsEngine.speak with the stored text in doInBackground, so the call executes on the
 * task's background thread.
 */
package org.melritix.player;

import android.os.AsyncTask;

class SpeakTask extends AsyncTask<Void,Void,Void> {
	private final String text;
    final ServiceHelper proxy;
	
	SpeakTask(ServiceHelper proxy, String text) {
		this.proxy = proxy;
		this.text = text;
	}

    protected Void doInBackground(Void... arg0) {
    	proxy.ttsEngine.speak(proxy.context, text);
		return null;
	}
}
