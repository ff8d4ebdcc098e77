/*
 * Forwards a dialog choice to the flight search activity's setLocationField. It passes
 * options[which] together with the position fixed at construction, so listeners built with
 * different positions target different slots.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class FareClassClassDialogListener implements DialogInterface.OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;
    private final String[] options;
    private final int position;

    FareClassClassDialogListener(ExpediaOnewayFlightSearchActivity activity,
            String[] options, int position) {
        this.activity = activity;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setLocationField(options[which],
            position);
    }

}
