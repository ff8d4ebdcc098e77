package com.obvemex.cluzee.ui.php;

import android.os.AsyncTask;

/**
 * Binds the activity to the speech service off the UI thread. Nothing happens on completion.
 */
class FoodCalcTask extends AsyncTask<String, Void, String> {
	final PhpFoodCalcActivity activity;

	FoodCalcTask(final PhpFoodCalcActivity activity) {
		this.activity = activity;
	}
	protected String computeInBackground(String... strings) {
		activity.bindCluzeeService();
		// The result is always null, so handleResult receives null.
		return null;
	}

	protected void handleResult(final String s) {
	}

	@Override
	protected String doInBackground(String... strings) {
		return computeInBackground(strings);
	}

	@Override
	protected void onPostExecute(final String s) {
		handleResult(s);
	}

}
