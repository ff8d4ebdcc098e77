/*
 * When clicked, calls the flight search activity's no-argument selectFareClass. The one-argument
 * overload is called separately by FareClassDialogListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.view.View.OnClickListener;

class FareClassClickListener implements OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;

    FareClassClickListener(ExpediaOnewayFlightSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectFareClass();
    }
}
