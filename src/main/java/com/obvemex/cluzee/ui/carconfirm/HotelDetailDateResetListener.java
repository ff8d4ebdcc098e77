/*
 * Click handler that resets the DateTimePicker it was given. The hotel detail activity reference
 * is stored but not used in this handler.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

import com.obvemex.cluzee.ui.DateTimePicker;

class HotelDetailDateResetListener implements View.OnClickListener {
    private final DateTimePicker picker;
    final MyTripsHotelDetailActivity activity;

    HotelDetailDateResetListener(MyTripsHotelDetailActivity activity, DateTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.reset();
    }
}
