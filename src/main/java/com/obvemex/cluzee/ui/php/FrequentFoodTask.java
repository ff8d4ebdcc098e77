/*
 * Binds the frequent-food activity's service from a background thread; loadFoods returns null,
 * which showResult receives and ignores.
 */
package com.obvemex.cluzee.ui.php;

import android.os.AsyncTask;

class FrequentFoodTask extends AsyncTask {
	final PhpFrequentFoodActivity activity;

	FrequentFoodTask(final PhpFrequentFoodActivity activity) {
		this.activity = activity;
	}

	protected String loadFoods(final String... params) {
		activity.bindCluzeeService();
		return null;
	}

	protected void showResult(final String result) {
	}

	@Override
	protected Object doInBackground(final Object... arg0) {
		// The run-time array must be a String[] for this cast to pass.
		return loadFoods((String[]) arg0);
	}

	@Override
	protected void onPostExecute(final Object arg0) {
		showResult((String) arg0);
	}
}
