/*
 * Applies an action id to the trip at the activity's selectedIndex. Editing hands only the trip
 * name to TripUpdateActivity, with no row id or update flag. Deleting uses the trip's row id
 * instead.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class TripListContextMenuListener implements o {
    final MyTripsListActivity activity;

    TripListContextMenuListener(MyTripsListActivity activity) {
        this.activity = activity;
    }

    // Action 0 opens the selected trip for editing, action 1 deletes it.
    @Override
    public void a(int aActionId) {
        if (aActionId == 0) {
            Intent intent = new Intent(activity.getApplicationContext(), TripUpdateActivity.class);
            intent.putExtra("tripname", activity.trips.get(activity.selectedIndex).getTripName());
            activity.startActivity(intent);
        } else if (aActionId == 1) {
            // The row id is stored as text. Integer.parseInt converts it for deleteTrip and throws
            // if it is not numeric.
            activity.deleteTrip(Integer.parseInt(activity.trips.get(activity.selectedIndex).getRowId()));
        }
    }
}
