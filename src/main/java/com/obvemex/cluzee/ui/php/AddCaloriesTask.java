/*
 * Runs the add-calories activity's service binding on a background thread and reports nothing
 * back, since the work returns null and showResult is empty.
 */
package com.obvemex.cluzee.ui.php;

import android.os.AsyncTask;

class AddCaloriesTask extends AsyncTask {
	final PhpAddCaloriesActivity activity;

	AddCaloriesTask(final PhpAddCaloriesActivity activity) {
		this.activity = activity;
	}

	protected String loadInBackground(final String... params) {
		activity.bindCluzeeService();
		return null;
	}

	protected void showResult(final String result) {
	}

	@Override
	protected Object doInBackground(final Object... arg0) {
		// The argument array must be a String[] at run time for this cast to succeed.
		return loadInBackground((String[]) arg0);
	}

	@Override
	protected void onPostExecute(final Object arg0) {
		showResult((String) arg0);
	}
}
