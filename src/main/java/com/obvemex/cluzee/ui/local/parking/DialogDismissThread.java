/*
 * Thread that sleeps five seconds, printing any interruption, then dismisses the activity's
 * progress dialog if it is still showing.
 */
package com.obvemex.cluzee.ui.local.parking;

class DialogDismissThread extends Thread {

	final xADSearchAPRListActivity activity;

	DialogDismissThread(xADSearchAPRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(5000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();
	}
}
