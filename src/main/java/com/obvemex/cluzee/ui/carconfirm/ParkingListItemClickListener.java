/*
 * When a parking row is clicked, saves its position in selectedIndex and then calls show on the
 * popup with that row view. The action handlers read the saved index afterwards.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class ParkingListItemClickListener implements AdapterView.OnItemClickListener {
    final MyTripsParkingListActivity activity;
    private final l popup;

    ParkingListItemClickListener(MyTripsParkingListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        activity.selectedIndex = position;
        popup.show(v);
    }
}
