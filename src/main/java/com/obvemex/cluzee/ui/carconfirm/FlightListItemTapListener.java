/*
 * On a row tap in the flight list, saves the tapped position in selectedPosition and then calls
 * show on the popup with the tapped view. Action handlers read that shared field afterwards.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class FlightListItemTapListener implements AdapterView.OnItemClickListener {
    final MyTripsFlightListActivity activity;
    private final l popup;

    FlightListItemTapListener(MyTripsFlightListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedPosition = position;
        popup.show(view);
    }
}
