/*
 * Puts "$" in front of the bill amount field text on focus loss; the view argument is ignored, and
 * gaining focus changes nothing.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

class DollarFocusListener implements View.OnFocusChangeListener {
  final TipCalcActivity activity;

  DollarFocusListener(TipCalcActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean isFocusedNow) {
    if (false == isFocusedNow) {
        String value = activity.billAmountField.getText().toString();
        activity.billAmountField.setText("$" + value);
    }
  }
}
