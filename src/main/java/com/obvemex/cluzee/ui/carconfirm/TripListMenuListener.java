/*
 * Runs an action id on the trip at selectedIndex. Editing passes only the trip name to
 * TripUpdateActivity. Deleting parses the trip's string row id with Integer.parseInt, which throws
 * on non-numeric text.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class TripListMenuListener implements o {
    final MyTripsListActivity activity;

    TripListMenuListener(MyTripsListActivity activity) {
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
            activity.deleteTrip(Integer.parseInt(activity.trips.get(activity.selectedIndex).getRowId()));
        }
    }
}
