package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

/**
 * Opens a reservation for the room whose index is stored in the clicked view's tag.
 */
class HotelRoomClickListener implements View.OnClickListener {
    final HotelRoomsHost host;

    HotelRoomClickListener(HotelRoomsHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag holds the room index as a string.
        int index = Integer.parseInt((String) v.getTag());
        ((ExpediaHotelRoomsActivity) host.context).openReservation(index);
    }
}
