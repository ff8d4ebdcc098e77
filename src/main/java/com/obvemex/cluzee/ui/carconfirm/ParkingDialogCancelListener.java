/*
 * Closes the parking detail dialog when its view is clicked. cancel() is used instead of
 * dismiss(), so a cancel listener set on the dialog also runs.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ParkingDialogCancelListener implements OnClickListener {

    final MyTripsCarParkingDetailActivity activity;
    private final Dialog dialog;

    ParkingDialogCancelListener(MyTripsCarParkingDetailActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
