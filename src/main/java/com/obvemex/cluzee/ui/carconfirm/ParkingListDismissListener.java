/*
 * Dismiss callback for a popup window on the parking list. Its onDismiss body is empty, so
 * dismissal does nothing.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow;

class ParkingListDismissListener implements PopupWindow.OnDismissListener {
    final MyTripsParkingListActivity activity;

    ParkingListDismissListener(MyTripsParkingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
