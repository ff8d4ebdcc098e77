/*
 * Waits five seconds on its own thread, then dismisses the MovieActivity's location dialog if it
 * is still showing.
 */
package com.obvemex.cluzee.ui.movies;

class DismissDialogThread extends Thread {
  DismissDialogThread(MovieActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      sleep(5000);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (activity.locationDialog.isShowing()) {
      activity.locationDialog.dismiss();
    }
  }

  final MovieActivity activity;
}
