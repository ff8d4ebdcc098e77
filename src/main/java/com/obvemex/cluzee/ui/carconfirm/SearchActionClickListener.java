/*
 * Click handler that runs the hotel search by calling the activity's performSearch each time the
 * view is clicked.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchActionClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.performSearch(); }
}
