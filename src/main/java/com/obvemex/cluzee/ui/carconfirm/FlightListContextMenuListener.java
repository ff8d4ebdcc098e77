/*
 * Runs an action id against the flight entry at the activity's selectedPosition, which the row
 * click listeners set before the popup is shown. Editing leaves this list activity running while
 * the detail activity starts.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class FlightListContextMenuListener implements o {
    final MyTripsFlightListActivity activity;

    FlightListContextMenuListener(MyTripsFlightListActivity activity) {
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
            // The row id is kept as a string. Integer.parseInt turns it into the number deleteTrip
            // expects and throws if the text is not numeric.
            activity.deleteTrip(Integer.parseInt(activity.tripList.get(activity.selectedPosition).getRowId()));
        }
    }
}
