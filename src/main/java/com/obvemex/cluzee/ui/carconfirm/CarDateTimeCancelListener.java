/*
 * Closes a dialog when its view is clicked. It uses cancel() rather than dismiss(), so any cancel
 * listener set on that dialog also runs.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CarDateTimeCancelListener implements OnClickListener {

    final MyTripsCarDetailActivity activity;
    private final Dialog dialog;

    CarDateTimeCancelListener(MyTripsCarDetailActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
