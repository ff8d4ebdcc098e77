/*
 * Click handler that asks the flight detail activity to show its date-time picker with index 0,
 * where the return button passes 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightDetailDepartClickListener implements View.OnClickListener {
    final MyTripsFlightDetailActivity activity;

    FlightDetailDepartClickListener(MyTripsFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateTimePicker(0);
    }
}
