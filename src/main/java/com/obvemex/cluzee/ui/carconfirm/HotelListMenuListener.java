/*
 * Applies an action id to the hotel entry at selectedIndex. Editing passes the trip name, an
 * update flag and the row id to the hotel detail activity and then finishes this list.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class HotelListMenuListener implements o {
    final MyTripsHotelListActivity activity;

    HotelListMenuListener(MyTripsHotelListActivity activity) {
        this.activity = activity;
    }

    // Action 0 opens the selected entry for editing, action 1 deletes it.
    @Override
    public void a(int aActionId) {
        if (aActionId == 0) {
            Intent intent = new Intent(activity.getApplicationContext(), MyTripsHotelDetailActivity.class);
            intent.putExtra("tripname", activity.tripName);
            intent.putExtra("update", true);
            intent.putExtra("rowid", activity.trips.get(activity.selectedIndex).getRowId());
            activity.startActivity(intent);
            activity.finish();
        }
        else if (aActionId == 1) {
            // deleteTrip receives the row id parsed from its string form. A non-numeric id makes
            // Integer.parseInt throw before any deletion.
            activity.deleteTrip(Integer.parseInt(activity.trips.get(activity.selectedIndex).getRowId()));
        }
    }
}
