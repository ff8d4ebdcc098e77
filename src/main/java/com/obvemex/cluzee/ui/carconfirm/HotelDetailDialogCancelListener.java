/*
 * Click handler that cancels its dialog. Cancelling also runs the dialog's cancel listener if one
 * is set, which a plain dismiss would not.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;

class HotelDetailDialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;
    final MyTripsHotelDetailActivity activity;

    HotelDetailDialogCancelListener(MyTripsHotelDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
