/*
 * Click handler that passes mode 2 to the activity's onFirstButtonClick; its siblings pass modes
 * 1, 3 and 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchBMode2ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchBMode2ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFirstButtonClick(2); }
}
