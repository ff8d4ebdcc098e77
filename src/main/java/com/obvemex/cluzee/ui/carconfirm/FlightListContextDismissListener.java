/*
 * Dismiss callback for a popup window on the flight list screen. Its onDismiss body is empty, so
 * closing the popup causes nothing more.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class FlightListContextDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsFlightListActivity activity;

    FlightListContextDismissListener(MyTripsFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
