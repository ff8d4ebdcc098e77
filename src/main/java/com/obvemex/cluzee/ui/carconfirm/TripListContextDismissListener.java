/*
 * Dismiss callback for a popup window on the trip list. Its onDismiss is empty, so dismissal does
 * nothing.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class TripListContextDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsListActivity activity;

    TripListContextDismissListener(MyTripsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
