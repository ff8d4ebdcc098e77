/*
 * On a hotel row click, writes the position into selectedIndex before calling show on the popup
 * with the row view. This order lets any action chosen afterwards read the right entry.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class HotelListItemSelectListener implements AdapterView.OnItemClickListener {
    final MyTripsHotelListActivity activity;
    private final l popup;

    HotelListItemSelectListener(MyTripsHotelListActivity activity, l popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View v, int position, long id) {
        activity.selectedIndex = position;
        popup.show(v);
    }
}
