/*
 * When clicked, calls showDateTimePicker on the one-way flight search activity it was built with;
 * it holds no other state.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class FlightSearchClickListener implements OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;

    FlightSearchClickListener(ExpediaOnewayFlightSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateTimePicker();
    }
}
