/*
 * Receives the dismiss callback of a PopupWindow for the trip list activity; onDismiss changes no
 * state, so closing the popup has no side effect.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.PopupWindow.OnDismissListener;

class CarListDismissListener implements OnDismissListener {

    final MyTripsCarListActivity activity;

    CarListDismissListener(MyTripsCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // nothing to do when the popup closes
    }

}
