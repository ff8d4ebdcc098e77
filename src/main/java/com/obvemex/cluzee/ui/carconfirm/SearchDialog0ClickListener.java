/*
 * Click handler that opens dialog id 0 through the activity's showDialog, which calls
 * onCreateDialog on that id's first use.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchDialog0ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchDialog0ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.showDialog(0); }
}
