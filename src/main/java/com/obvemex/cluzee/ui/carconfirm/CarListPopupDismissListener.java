/*
 * Receives the PopupWindow dismiss callback for the trip list activity; closing the popup changes
 * nothing in the activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow.OnDismissListener;

class CarListPopupDismissListener implements OnDismissListener {

    final MyTripsCarListActivity activity;

    CarListPopupDismissListener(MyTripsCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // nothing to do when the popup closes
    }

}
