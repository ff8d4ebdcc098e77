/*
 * Puts "$" in front of the activity's tax field text whenever a view using this listener loses
 * focus; the view argument is ignored, so the tax field is always the one edited.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

/**
 * Handles appending '$' when focus changes in EditText controls.
 */
class CurrencyFocusListener implements View.OnFocusChangeListener {

    final TipCalcActivity activity;

    CurrencyFocusListener(TipCalcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean isFocusedNow) {
        // Gaining focus leaves the text alone.
        if (false == isFocusedNow) {
            String value = activity.taxField.getText().toString();
            activity.taxField.setText("$" + value);
        }
    }
}
