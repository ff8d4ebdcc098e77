/*
 * Click handler that passes mode 4 to the activity's onFifthButtonClick; its siblings pass modes 1
 * to 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchFMode4ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchFMode4ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFifthButtonClick(4); }
}
