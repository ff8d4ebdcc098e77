/*
 * Click handler that passes mode 2 to the activity's onThirdButtonClick; its siblings pass modes
 * 1, 3 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchDMode2ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchDMode2ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onThirdButtonClick(2); }
}
