/*
 * When a flight row is clicked, stores its position in the activity's selectedPosition and then
 * calls show on the popup with that row's view. The position is stored first so any action handler
 * reading selectedPosition sees the new row.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class FlightListItemClickListener2 implements AdapterView.OnItemClickListener {
    private final l popup;
    final MyTripsFlightListActivity activity;

    FlightListItemClickListener2(MyTripsFlightListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.selectedPosition = position;
        popup.show(v);
    }
}
