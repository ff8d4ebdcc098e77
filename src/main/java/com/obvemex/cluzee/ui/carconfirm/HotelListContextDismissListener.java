/*
 * Dismiss callback for a popup window on the hotel list. onDismiss is empty, so dismissal triggers
 * nothing.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class HotelListContextDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsHotelListActivity activity;

    HotelListContextDismissListener(MyTripsHotelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
