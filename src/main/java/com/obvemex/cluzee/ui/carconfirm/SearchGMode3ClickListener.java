/*
 * Click handler that passes mode 3 to the activity's onSixthButtonClick; its siblings pass modes
 * 1, 2 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchGMode3ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchGMode3ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onSixthButtonClick(3); }
}
