/*
 * Calls reset on the DateTimePicker of the parking detail screen whenever the bound view is
 * clicked. It leaves the dialog open and writes no field itself.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvemex.cluzee.ui.DateTimePicker;

class ParkingDateTimeResetListener implements OnClickListener {

    final MyTripsCarParkingDetailActivity activity;
    private final DateTimePicker picker;

    ParkingDateTimeResetListener(MyTripsCarParkingDetailActivity activity,
            DateTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.reset();
    }
}
