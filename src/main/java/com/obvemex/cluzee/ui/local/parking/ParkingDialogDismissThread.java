/*
 * Thread that sleeps five seconds, ignoring any interruption, then dismisses
 * ParkingByCityActivity's progress dialog if it still shows.
 */
package com.obvemex.cluzee.ui.local.parking;

class ParkingDialogDismissThread extends Thread {

	final ParkingByCityActivity activity;

	ParkingDialogDismissThread(ParkingByCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(5000);
		} catch (Exception e) {
		}
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}
}
