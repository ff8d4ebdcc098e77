/*
 * When a hotel row is tapped, stores the tapped position in selectedIndex and calls show on the
 * popup with the tapped view. The action handlers then use the shared index.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class HotelListItemTapListener implements AdapterView.OnItemClickListener {
    final MyTripsHotelListActivity activity;
    private final l popup;

    HotelListItemTapListener(MyTripsHotelListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedIndex = position;
        popup.show(view);
    }
}
