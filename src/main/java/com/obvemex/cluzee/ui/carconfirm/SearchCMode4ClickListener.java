/*
 * Click handler that passes mode 4 to the activity's onSecondButtonClick; its siblings pass modes
 * 1 to 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchCMode4ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchCMode4ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onSecondButtonClick(4); }
}
