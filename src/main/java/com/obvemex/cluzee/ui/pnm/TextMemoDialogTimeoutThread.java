package com.obvemex.cluzee.ui.pnm;

// Closes the location dialog if no fix has arrived after five seconds.
class TextMemoDialogTimeoutThread extends Thread {
	final TextMemoActivity activity;

	TextMemoDialogTimeoutThread(TextMemoActivity textMemoActivity) {
		activity = textMemoActivity;
	}

	public void run() {
		try {
			// The full five-second wait always runs before the check below.
			sleep(5000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// It dismisses only if no fix closed the dialog first. This runs off the UI thread.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
