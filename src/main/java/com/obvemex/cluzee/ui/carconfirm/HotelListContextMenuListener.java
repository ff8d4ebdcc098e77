/*
 * Runs an action id on the hotel entry chosen through selectedIndex, which the row click listeners
 * set before the popup appears. Editing opens the hotel detail activity and closes this list.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class HotelListContextMenuListener implements o {
    final MyTripsHotelListActivity activity;

    HotelListContextMenuListener(MyTripsHotelListActivity activity) {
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
            // Integer.parseInt converts the stored string row id for deleteTrip and throws on text
            // that is not a number.
            activity.deleteTrip(Integer.parseInt(activity.trips.get(activity.selectedIndex).getRowId()));
        }
    }
}
