/*
 * Click handler that passes mode 3 to the activity's onFourthButtonClick; its siblings pass modes
 * 1, 2 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchEMode3ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchEMode3ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFourthButtonClick(3); }
}
