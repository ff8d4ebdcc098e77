/*
 * Click handler that calls reset on the DateTimePicker it was built with. It keeps a reference to
 * the flight detail activity but does not read it here.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

import com.obvemex.cluzee.ui.DateTimePicker;

class FlightDetailDateResetListener implements View.OnClickListener {
    private final DateTimePicker picker;
    final MyTripsFlightDetailActivity activity;

    FlightDetailDateResetListener(MyTripsFlightDetailActivity activity, DateTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.reset();
    }
}
