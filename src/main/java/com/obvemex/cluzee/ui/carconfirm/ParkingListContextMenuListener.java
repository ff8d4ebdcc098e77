/*
 * Runs an action id on the parking entry at the activity's selectedIndex. Editing opens the car
 * parking detail activity with the trip name, an update flag and the row id, and this list stays
 * open. Deleting parses the row id with Integer.parseInt, which throws on text that is not a
 * number.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class ParkingListContextMenuListener implements o {
    final MyTripsParkingListActivity activity;

    ParkingListContextMenuListener(MyTripsParkingListActivity activity) {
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
