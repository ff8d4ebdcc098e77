/*
 * Click handler that cancels the dialog it holds. Dialog.cancel also runs any cancel listener set
 * on the dialog, which a plain dismiss would not.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;

class FlightDetailDialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;
    final MyTripsFlightDetailActivity activity;

    FlightDetailDialogCancelListener(MyTripsFlightDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
