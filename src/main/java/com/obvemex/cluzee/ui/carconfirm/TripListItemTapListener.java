/*
 * On a trip row tap, writes the tapped position into selectedIndex before calling show on the
 * popup with the row view. The action handlers read that index afterwards.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class TripListItemTapListener implements AdapterView.OnItemClickListener {
    final MyTripsListActivity activity;
    private final l popup;

    TripListItemTapListener(MyTripsListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.selectedIndex = position;
        popup.show(v);;
    }
}
