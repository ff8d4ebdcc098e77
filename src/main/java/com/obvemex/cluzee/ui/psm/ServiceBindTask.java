/*
 * Binds the service from a background thread, then speaks a search prompt on the UI thread using
 * the activity's chosen voice; because binding completes asynchronously, the prompt is skipped if
 * the connection has not yet arrived.
 */
package com.obvemex.cluzee.ui.psm;

import android.os.AsyncTask;

class ServiceBindTask extends AsyncTask<String, String, String> {

	final CluzeeConvIntSampleActivity activity;

	ServiceBindTask(CluzeeConvIntSampleActivity ownerActivity) {
		activity = ownerActivity;
	}

	protected String runBind(String... args) {
		activity.bindCluzeeService();
		return null;
	}

	protected void speakPrompt(String result) {
		if (activity.cluzeeService != null) {
			String prompt = "Please let me know what you want to search";
			activity.cluzeeService.speakWithVoice(prompt, activity.voiceName);

		}
	}

	// Binds the service
	@Override
	protected String doInBackground(String... args) {
		return runBind(args);
	}

	// Speaks the prompt if the service is already connected
	@Override
	protected void onPostExecute(String result) {
		speakPrompt(result);
	}
}
