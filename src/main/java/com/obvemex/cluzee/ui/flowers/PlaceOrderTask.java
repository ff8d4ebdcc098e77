package com.obvemex.cluzee.ui.flowers;

import android.os.AsyncTask;

/**
 * Places the order off the UI thread, then shows its confirmation.
 */
class PlaceOrderTask extends AsyncTask {
	final FloristOneOrderConfirmActivity activity;

	protected Object doInBackground(Object aobj[]) {
		// Runs away from the UI thread; a null result means the order was refused.
		return activity.placeOrder();
	}

	protected void onPostExecute(Object obj) {
		// Runs on the UI thread with placeOrder's result.
		activity.showConfirmation((String) obj);
	}

	PlaceOrderTask(FloristOneOrderConfirmActivity activity) {
		this.activity = activity;
	}
}
