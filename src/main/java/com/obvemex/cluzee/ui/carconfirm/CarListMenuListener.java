/*
 * Uses the index it receives to act on the trip at the list activity's selectedPosition. With 0,
 * it starts the detail activity carrying the trip name, an update flag and the row id; with 1, it
 * deletes the trip. Other values are ignored.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class CarListMenuListener implements o {

    final MyTripsCarListActivity activity;

    CarListMenuListener(MyTripsCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int pos) {
        if (pos == 0) {
            Intent intent = new Intent(activity.getApplicationContext(),
                MyTripsCarDetailActivity.class);

            intent.putExtra("tripname", activity.tripName);
            intent.putExtra("update", true);
            intent.putExtra("rowid",
                activity.tripList
                    .get(activity.selectedPosition).getRowId());

            activity.startActivity(intent);
        } else if (pos == 1) {

            // The string row id is parsed to an int here; a non-numeric id throws
            // NumberFormatException and no delete happens.
            activity.deleteTrip(Integer
                .parseInt(activity.tripList
                    .get(activity.selectedPosition).getRowId()));
        }
    }

}
