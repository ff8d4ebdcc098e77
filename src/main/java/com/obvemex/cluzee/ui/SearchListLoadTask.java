/*
 * Binds the Cluzee service on a background thread. Then, on the UI thread, if the activity was
 * opened from home and the service is connected, it speaks whether local results exist for the
 * category.
 */
package com.obvemex.cluzee.ui;

import android.os.AsyncTask;

class SearchListLoadTask extends AsyncTask {
	final xADSearchListActivity activity;

	SearchListLoadTask(xADSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return runLocalSearch();
	}

	@Override
	protected void onPostExecute(Object result) {
		showSearchResults((String) result);
	}

	/**
	 * Always returns null, so onPostExecute receives no data.
	 */
	protected String runLocalSearch(String... params) {
		this.activity.bindCluzeeService();
		return null;
	}

	protected void showSearchResults(String params) {
		if ((this.activity.cluzeeService != null) && (this.activity.fromHome)) {
			// A non-empty results list gets the results prompt and an empty one the try-again
			// prompt; both use the "default" voice rather than voiceOption.
			if (this.activity.results.size() > 0)
				this.activity.cluzeeService.speak("Local search results for " + this.activity.category
						+ " To view them on the map or change location, use the controls at the top", "default");
			else
				this.activity.cluzeeService.speak("No results found for local search for  " + this.activity.category
						+ " Please try again.", "default");
		}
	}
}
