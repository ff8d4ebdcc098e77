/*
 * Calls reset on the DateTimePicker it was built with whenever the bound view is clicked. The
 * listener closes no dialog and writes no field itself.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvemex.cluzee.ui.DateTimePicker;

class CarDateTimeResetListener2 implements OnClickListener {

    final MyTripsCarDetailActivity activity;
    private final DateTimePicker picker;

    CarDateTimeResetListener2(MyTripsCarDetailActivity activity,
            DateTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.reset();
    }
}
