/*
 * On a parking row tap, records the tapped position in selectedIndex before calling show on the
 * popup with the tapped view, so a later action applies to that entry.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class ParkingListItemTapListener implements AdapterView.OnItemClickListener {
    final MyTripsParkingListActivity activity;
    private final l popup;

    ParkingListItemTapListener(MyTripsParkingListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedIndex = position;
        popup.show(view);
    }
}
