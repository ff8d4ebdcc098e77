/*
 * Applies an action id to the flight entry at selectedPosition. Editing sends the trip name, an
 * update flag and the entry's row id to the flight detail activity, and this list stays open.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class FlightListMenuListener implements o {
    final MyTripsFlightListActivity activity;

    FlightListMenuListener(MyTripsFlightListActivity activity) {
        this.activity = activity;
    }

    // Action 0 opens the selected entry for editing, action 1 deletes it.
    @Override
    public void a(int aActionId) {
        if (aActionId == 0) {
            Intent intent = new Intent(activity.getApplicationContext(), MyTripsFlightDetailActivity.class);
            intent.putExtra("tripname", activity.tripName);
            intent.putExtra("update", true);
            intent.putExtra("rowid", activity.tripList.get(activity.selectedPosition).getRowId());
            activity.startActivity(intent);
        }
        else if (aActionId == 1) {
            // The string row id goes through Integer.parseInt before deleteTrip, so a non-numeric
            // id throws instead of deleting anything.
            activity.deleteTrip(Integer.parseInt(activity.tripList.get(activity.selectedPosition).getRowId()));
        }
    }
}
