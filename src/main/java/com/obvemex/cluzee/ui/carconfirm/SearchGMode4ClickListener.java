/*
 * Click handler that passes mode 4 to the activity's onSixthButtonClick; its siblings pass modes 1
 * to 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchGMode4ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchGMode4ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onSixthButtonClick(4); }
}
