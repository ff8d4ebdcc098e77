/*
 * Click handler that calls showDateTimePicker with index 0 on the hotel detail activity, where the
 * return button uses 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class HotelDetailDepartClickListener implements View.OnClickListener {
    final MyTripsHotelDetailActivity activity;

    HotelDetailDepartClickListener(MyTripsHotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDateTimePicker(0);
    }
}
