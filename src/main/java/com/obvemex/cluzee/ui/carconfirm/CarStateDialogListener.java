/*
 * Hands the text of the picked list-dialog item to the car detail activity's selectState.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class CarStateDialogListener implements DialogInterface.OnClickListener {

    final MyTripsCarDetailActivity activity;
    private final String[] options;

    CarStateDialogListener(MyTripsCarDetailActivity activity,
            String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes options directly, so which 2 sends options[2]; options must follow the
        // dialog's item order.
        activity.selectState(options[which]);
    }

}
