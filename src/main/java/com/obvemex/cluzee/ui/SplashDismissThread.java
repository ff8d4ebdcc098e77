/*
 * Sleeps three seconds on its own thread, then dismisses SocialHomeActivity's dialog if it is
 * still showing; an interrupted sleep still reaches that check.
 */
package com.obvemex.cluzee.ui;

class SplashDismissThread extends Thread {

	final SocialHomeActivity activity;
	
	SplashDismissThread(SocialHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (((SocialHomeActivity)activity).dialog.isShowing()) {
			((SocialHomeActivity) activity).dialog.dismiss();
		}
	}
}
