/*
 * Replaces the activity's message text with an apology for an unrecognized command; it touches a
 * view, so the activity posts it with runOnUiThread.
 */
package com.obvemex.cluzee.ui.local.events;

import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class UnrecognizedCommandRunnable implements Runnable {
  final EventsCluzeeActivity activity;

  UnrecognizedCommandRunnable(EventsCluzeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    TextView t = (TextView) activity.findViewById(R.id.mytext);
    t.setText("Sorry, could not recognize the command. " +
    		"Please use the controls below to search/buy tickets for movies");
  }
}
