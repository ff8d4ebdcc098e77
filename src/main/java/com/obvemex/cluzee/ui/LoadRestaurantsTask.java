/*
 * Loads restaurants through the activity on a background thread, then on the UI thread shows the
 * list and closes the loading dialog if one is open.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.os.AsyncTask;

class LoadRestaurantsTask extends AsyncTask {
	final xADRestaurantListActivity activity;
	Context context;

	public LoadRestaurantsTask(xADRestaurantListActivity activity, Context context) {
		this.activity = activity;

		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Always returns null, so the value handed to onPostExecute carries nothing.
		return runRestaurantSearch();
	}

	@Override
	protected void onPostExecute(Object result) {
		showRestaurantResults((String) result);
	}

	protected String runRestaurantSearch(String... params) {
		activity.loadRestaurants();
		return null;
	}

	protected void showRestaurantResults(String params) {
		activity.showRestaurantList();
		// The null check lets the task finish when no loading dialog was ever created.
		if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing()))
			activity.loadingDialog.dismiss();
	}
}
