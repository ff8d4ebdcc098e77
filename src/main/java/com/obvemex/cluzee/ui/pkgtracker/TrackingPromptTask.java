/*
 * Binds the activity to its service on a background thread. Then, on the UI thread, it speaks a
 * prompt asking for a tracking number in the activity's voiceName.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.os.AsyncTask;

class TrackingPromptTask extends AsyncTask<String, Void, String> {
	final PackageTrackerActivity activity;
	TrackingPromptTask(final PackageTrackerActivity activity) {
		this.activity = activity;
	}
	protected String computeInBackground(String... strings) {
		activity.bindCluzeeService();
		return null;
	}

	protected void showPrompt(final String s) {
		// The prompt is skipped if no connection has set cluzeeService by the time the task
		// finishes.
		if (activity.cluzeeService != null) {
			activity.cluzeeService
					.speak("Please enter or speak the tracking number of the package you want to track.", activity.voiceName);
		}
	}

	@Override
	protected String doInBackground(String... strings) {
		return computeInBackground(strings);
	}

	@Override
	protected void onPostExecute(final String s) {
		showPrompt(s);
	}

}
