/*
 * Click handler that passes mode 1 to the activity's onThirdButtonClick; its three siblings pass
 * modes 2 to 4.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class SearchDMode1ClickListener implements View.OnClickListener {

    final ExpediaHotelSearchActivity activity;

    SearchDMode1ClickListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.onThirdButtonClick(1); }
}
