package com.obvemex.cluzee.ui;

class DataLoadThread extends Thread {
	final xADRestaurantSearchListActivity activity;

	DataLoadThread(xADRestaurantSearchListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Closes the progress dialog after five seconds if it is still open
		try {
			sleep(5L * 1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An interrupt only shortens the wait, and progressDialog must be non-null here.
		if (this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();
	}
}
