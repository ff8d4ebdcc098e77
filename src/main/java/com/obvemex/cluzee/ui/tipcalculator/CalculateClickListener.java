package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

/**
 * Click handler that delegates to the activity; despite its name, a click only calls removePerson.
 */
class CalculateClickListener implements View.OnClickListener {
  final TipCalcActivity activity;

  CalculateClickListener(TipCalcActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.removePerson();
  }
}
