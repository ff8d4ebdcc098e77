/*
 * Dialog list handler that turns the tapped row index into the string at that index of options and
 * passes it to selectOption.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class SearchOptionDialogListener implements DialogInterface.OnClickListener {

    final ExpediaHotelSearchActivity activity;
    private final String[] options;

    SearchOptionDialogListener(ExpediaHotelSearchActivity activity, String[] o) {
        this.activity = activity;
        options = o;
    }

    public void onClick(DialogInterface dialog, int item) {
        // The array must list items in the dialog's row order, or the wrong option is chosen.
        activity.selectOption(options[item]);
    }

}
