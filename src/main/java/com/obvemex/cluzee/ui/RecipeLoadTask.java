/*
 * Runs RecipeActivity.bindCluzeeService on a background thread and does nothing when it finishes;
 * the background result is always null.
 */
package com.obvemex.cluzee.ui;

import android.os.AsyncTask;

class RecipeLoadTask extends AsyncTask<String, Void, String> {

	final RecipeActivity activity;

	RecipeLoadTask(RecipeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		activity.bindCluzeeService();

		return null;
	}

	@Override
	protected void onPostExecute(String resultOfBackgroundOperation) {
	}

}
