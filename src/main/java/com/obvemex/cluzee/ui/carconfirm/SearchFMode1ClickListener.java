/*
 * Click handler that passes mode 1 to the activity's onFifthButtonClick; its three siblings pass
 * modes 2 to 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchFMode1ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchFMode1ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onFifthButtonClick(1); }
}
