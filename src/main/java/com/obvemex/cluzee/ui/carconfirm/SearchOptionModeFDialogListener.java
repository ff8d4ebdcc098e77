/*
 * Dialog list handler that looks up the tapped row in the options array and passes that string to
 * applySixthChoice. It also passes the mode fixed at construction.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class SearchOptionModeFDialogListener implements DialogInterface.OnClickListener {

    final ExpediaHotelSearchActivity activity;
    private final String[] options;
    private final int mode;

    SearchOptionModeFDialogListener(ExpediaHotelSearchActivity activity, String[] o, int m) {
        this.activity = activity;
        options = o;
        mode = m;
    }

    public void onClick(DialogInterface dialog, int item) {
        // The item index must fall within options, so the array has to match the dialog's rows one
        // to one.
        activity.applySixthChoice(options[item], mode);
    }

}
