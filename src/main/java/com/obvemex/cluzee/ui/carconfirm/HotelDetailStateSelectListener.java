/*
 * Dialog item handler that passes the state string at the clicked position to the activity's
 * selectState. The position indexes the array given at construction, so it must be within that
 * array's bounds.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class HotelDetailStateSelectListener implements DialogInterface.OnClickListener {
    final MyTripsHotelDetailActivity activity;
    private final String[] states;

    HotelDetailStateSelectListener(MyTripsHotelDetailActivity activity, String[] states) {
        this.activity = activity;
        this.states = states;
    }

    @Override
    public void onClick(DialogInterface arg0, int position) {
        activity.selectState(states[position]);
    }
}
