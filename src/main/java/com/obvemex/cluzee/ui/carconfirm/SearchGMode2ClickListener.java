/*
 * Click handler that passes mode 2 to the activity's onSixthButtonClick; its siblings pass modes
 * 1, 3 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchGMode2ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchGMode2ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onSixthButtonClick(2); }
}
