/*
 * Dismiss callback for a popup window on the hotel list. Its onDismiss body is empty, so closing
 * the popup does nothing further.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class HotelListDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsHotelListActivity activity;

    HotelListDismissListener(MyTripsHotelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
