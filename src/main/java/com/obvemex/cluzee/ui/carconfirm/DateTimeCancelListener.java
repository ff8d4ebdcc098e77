/*
 * Closes the flight search date-time dialog with cancel() when its view is clicked, so any cancel
 * listener on that dialog runs as well.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DateTimeCancelListener implements OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;
    private final Dialog dialog;

    DateTimeCancelListener(ExpediaOnewayFlightSearchActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
