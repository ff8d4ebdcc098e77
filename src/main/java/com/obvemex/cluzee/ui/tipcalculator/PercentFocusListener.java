/*
 * Adds "%" after the tip rate field text when focus is lost, so "15" becomes "15%"; the view
 * argument is ignored.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

/**
 * Handles appending '%' when focus changes in EditText controls.
 */
class PercentFocusListener implements View.OnFocusChangeListener {

    final TipCalcActivity activity;

    PercentFocusListener(TipCalcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean isFocusedNow) {
        // Gaining focus leaves the text unchanged.
        if (false == isFocusedNow) {
            String value = activity.tipRateField.getText().toString();
            activity.tipRateField.setText(value + "%");
        }
    }
}
