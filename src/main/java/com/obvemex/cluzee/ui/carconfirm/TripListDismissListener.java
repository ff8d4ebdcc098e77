/*
 * Dismiss callback for a popup window on the trip list. onDismiss has no body, so dismissal
 * triggers nothing.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class TripListDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsListActivity activity;

    TripListDismissListener(MyTripsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
