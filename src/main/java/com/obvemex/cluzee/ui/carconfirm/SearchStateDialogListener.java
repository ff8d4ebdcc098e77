/*
 * Dialog list handler that turns the tapped row index into the string at that index of states and
 * passes it to selectState.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class SearchStateDialogListener implements DialogInterface.OnClickListener {

    final ExpediaHotelSearchActivity activity;
    private final String[] states;

    SearchStateDialogListener(ExpediaHotelSearchActivity activity, String[] s) {
        this.activity = activity;
        states = s;
    }

    public void onClick(DialogInterface dialog, int item) {
        // The states array must list entries in the dialog's row order, or a different state is
        // selected.
        activity.selectState(states[item]);
    }

}
