/*
 * Click handler that passes mode 4 to the activity's onFourthButtonClick; its siblings pass modes
 * 1 to 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchEMode4ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchEMode4ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFourthButtonClick(4); }
}
