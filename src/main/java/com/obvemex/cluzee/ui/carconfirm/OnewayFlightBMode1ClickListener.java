/*
 * Click handler that asks the one-way flight search activity to open its airport picker with mode
 * 1; the mode 0 listener differs only there.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class OnewayFlightBMode1ClickListener implements View.OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;

    OnewayFlightBMode1ClickListener(ExpediaOnewayFlightSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.showAirportPicker(1); }
}
