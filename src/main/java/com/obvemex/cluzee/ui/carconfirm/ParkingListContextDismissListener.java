/*
 * Dismiss callback for a popup window on the parking list. onDismiss is empty, so dismissal
 * triggers nothing more.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class ParkingListContextDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsParkingListActivity activity;

    ParkingListContextDismissListener(MyTripsParkingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
