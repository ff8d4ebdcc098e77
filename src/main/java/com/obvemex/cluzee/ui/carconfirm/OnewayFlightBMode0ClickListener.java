/*
 * Click handler that asks the one-way flight search activity to open its airport picker with mode
 * 0; the mode 1 listener differs only there.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class OnewayFlightBMode0ClickListener implements View.OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;

    OnewayFlightBMode0ClickListener(ExpediaOnewayFlightSearchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) { activity.showAirportPicker(0); }
}
