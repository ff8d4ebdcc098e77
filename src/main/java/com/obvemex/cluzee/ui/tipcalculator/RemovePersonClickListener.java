package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

/**
 * Click handler of the Remove Person button: a click calls the activity's removePerson.
 */
class RemovePersonClickListener implements View.OnClickListener {
  final TipCalcActivity activity;

  RemovePersonClickListener(TipCalcActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.removePerson();
  }
}
