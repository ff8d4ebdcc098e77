/*
 * Passes the chosen dialog entry, options[which], to the flight search activity's
 * selectFareClass(String); options must list entries in the order the dialog shows them.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class FareClassDialogListener implements DialogInterface.OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;
    private final String[] options;

    FareClassDialogListener(ExpediaOnewayFlightSearchActivity activity,
            String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectFareClass(options[which]);
    }

}
