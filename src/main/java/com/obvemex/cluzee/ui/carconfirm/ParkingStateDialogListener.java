/*
 * Sends the picked list-dialog entry to the parking detail activity's selectState. The index which
 * picks options[which], so options must match the dialog's item order.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class ParkingStateDialogListener implements DialogInterface.OnClickListener {

    final MyTripsCarParkingDetailActivity activity;
    private final String[] options;

    ParkingStateDialogListener(MyTripsCarParkingDetailActivity activity,
            String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectState(options[which]);
    }

}
