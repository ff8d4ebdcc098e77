/*
 * When a hotel row is clicked, records its position in selectedIndex and then calls show on the
 * popup with that row's view. The later action handlers act on the recorded index.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class HotelListItemClickListener2 implements AdapterView.OnItemClickListener {
    private final l popup;
    final MyTripsHotelListActivity activity;

    HotelListItemClickListener2(MyTripsHotelListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.selectedIndex = position;
        popup.show(v);;
    }
}
