package com.obvemex.cluzee.ui.pnm;

// Closes the location dialog if no fix has arrived after five seconds.
class UpdateDialogTimeoutThread extends Thread {
	final PNMUpdateActivity activity;

	UpdateDialogTimeoutThread(PNMUpdateActivity pnmUpdateActivity) {
		activity = pnmUpdateActivity;
	}

	public void run() {
		try {
			// The thread is interrupted by nothing shown here, so the wait is always the full five
			// seconds.
			sleep(5000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This skips the dismiss when a location fix has already closed the dialog. The call comes
		// from a background thread, not the UI thread.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
