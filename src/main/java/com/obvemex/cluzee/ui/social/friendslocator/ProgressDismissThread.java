/*
 * Waits five seconds on its own thread, then dismisses FoursquareActivity's loading dialog if it
 * is still showing.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

class ProgressDismissThread extends Thread {

	final FoursquareActivity activity;

	ProgressDismissThread(final FoursquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {

			sleep(5000);

		} catch (final Exception e) {
			e.printStackTrace();
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

}
