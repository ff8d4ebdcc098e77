/*
 * Resets the DateTimePicker used by the one-way flight search screen whenever the bound view is
 * clicked. It neither closes the dialog nor touches any field.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvemex.cluzee.ui.DateTimePicker;

class DateTimeResetListener implements OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;
    private final DateTimePicker picker;

    DateTimeResetListener(ExpediaOnewayFlightSearchActivity activity,
            DateTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.reset();
    }
}
