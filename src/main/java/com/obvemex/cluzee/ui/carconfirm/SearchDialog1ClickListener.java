/*
 * Click handler that opens dialog id 1 through the activity's showDialog, which calls
 * onCreateDialog on that id's first use.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchDialog1ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchDialog1ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.showDialog(1); }
}
