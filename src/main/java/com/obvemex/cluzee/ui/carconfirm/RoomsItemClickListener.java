/*
 * Item click listener tied to the hotel rooms activity; it keeps the activity reference and leaves
 * each click unhandled.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

class RoomsItemClickListener implements AdapterView.OnItemClickListener {

    final ExpediaHotelRoomsActivity activity;

    RoomsItemClickListener(ExpediaHotelRoomsActivity activity) {
        this.activity = activity;
    }
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // Selecting a room does nothing.
    }

}
