/*
 * Click handler that passes mode 2 to the activity's onSecondButtonClick; its siblings pass modes
 * 1, 3 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchCMode2ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchCMode2ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onSecondButtonClick(2); }
}
