/*
 * Click handler that asks the flight detail activity to show its date-time picker with index 1,
 * the counterpart of the depart button's 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightDetailReturnClickListener implements View.OnClickListener {
    final MyTripsFlightDetailActivity activity;

    FlightDetailReturnClickListener(MyTripsFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateTimePicker(1);
    }
}
