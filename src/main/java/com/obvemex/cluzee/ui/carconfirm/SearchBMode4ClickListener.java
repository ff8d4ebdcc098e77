/*
 * Click handler that passes mode 4 to the activity's onFirstButtonClick; its siblings pass modes 1
 * to 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchBMode4ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchBMode4ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFirstButtonClick(4); }
}
