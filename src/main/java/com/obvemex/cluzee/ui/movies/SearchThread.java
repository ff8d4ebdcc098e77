/*
 * Runs MovieActivity.localBusinessSearch on a new thread with the first element of samples, so
 * samples must be a non-empty list of strings.
 */
package com.obvemex.cluzee.ui.movies;

import java.util.ArrayList;

class SearchThread extends Thread {
  SearchThread( MovieActivity activity,
               ArrayList samples ) {
    super();
    this.activity     = activity;
    this.samples      = samples;
  }

  @Override
  public void run() {
    activity.localBusinessSearch( (String) samples.get(0) );
  }

  final MovieActivity activity;
  private final ArrayList	samples;
}
