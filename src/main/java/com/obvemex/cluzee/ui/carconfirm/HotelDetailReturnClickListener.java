/*
 * Click handler that calls showDateTimePicker with index 1 on the hotel detail activity, pairing
 * with the depart button's 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class HotelDetailReturnClickListener implements View.OnClickListener {
    final MyTripsHotelDetailActivity activity;

    HotelDetailReturnClickListener(MyTripsHotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateTimePicker(1);
    }
}
