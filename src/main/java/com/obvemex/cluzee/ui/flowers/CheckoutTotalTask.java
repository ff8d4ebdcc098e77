package com.obvemex.cluzee.ui.flowers;

import android.os.AsyncTask;

/**
 * Asks the florist for the order's total off the UI thread, then lets the checkout go on.
 */
class CheckoutTotalTask extends AsyncTask {
	final FloristOneCheckoutActivity activity;

	/**
	 * The network call runs here, away from the UI thread.
	 */
	protected Object doInBackground(Object aobj[]) {
		return activity.getTotal();
	}

	protected void onPostExecute(Object obj) {
		// Runs on the UI thread with getTotal's boxed result, so showTotal may touch views.
		activity.showTotal((Boolean) obj);
	}

	CheckoutTotalTask(FloristOneCheckoutActivity activity) {
		this.activity = activity;
	}
}
