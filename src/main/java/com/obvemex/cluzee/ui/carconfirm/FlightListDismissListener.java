/*
 * Dismiss callback for a popup window on the flight list. Its onDismiss body is empty, so
 * dismissal has no further effect.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class FlightListDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsFlightListActivity activity;

    FlightListDismissListener(MyTripsFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
