/*
 * Applies an action id to the parking entry at selectedIndex. Editing sends the trip name, an
 * update flag and the row id to the car parking detail activity without finishing this list.
 * Deletion goes through Integer.parseInt on the stored row id, which throws if the id is not
 * numeric.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class ParkingListMenuListener implements o {
    final MyTripsParkingListActivity activity;

    ParkingListMenuListener(MyTripsParkingListActivity activity) {
        this.activity = activity;
    }

    // Action 0 opens the selected entry for editing, action 1 deletes it.
    @Override
    public void a(int aActionId) {
        if (aActionId == 0) {
            Intent intent = new Intent(activity.getApplicationContext(), MyTripsCarParkingDetailActivity.class);
            intent.putExtra("tripname", activity.tripName);
            intent.putExtra("update", true);
            intent.putExtra("rowid", activity.parkings.get(activity.selectedIndex).getRowId());
            activity.startActivity(intent);
        } else if (aActionId == 1)
            activity.deleteTrip(Integer.parseInt(activity.parkings.get(activity.selectedIndex).getRowId()));
    }
}
