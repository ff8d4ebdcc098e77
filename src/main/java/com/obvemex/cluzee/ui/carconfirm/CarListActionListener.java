/*
 * Acts on the trip row whose position the list activity last stored in selectedPosition. Index 0
 * opens the detail screen in update mode for that row, 1 deletes it, and any other value does
 * nothing.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;

import net.londatiga.android.o;

class CarListActionListener implements o {

    final MyTripsCarListActivity activity;

    CarListActionListener(MyTripsCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int pos) {
        if (pos == 0) {
            Intent intent = new Intent(activity.getApplicationContext(),
                MyTripsCarDetailActivity.class);

            intent.putExtra("tripname", activity.tripName);
            intent.putExtra("update", true);
            // selectedPosition must already hold a valid row; a row click sets it.
            intent.putExtra("rowid",
                activity.tripList
                    .get(activity.selectedPosition).getRowId());

            activity.startActivity(intent);
        } else if (pos == 1) {

            // Row ids are strings, so a non-numeric id makes parseInt throw NumberFormatException
            // before deleteTrip runs.
            activity.deleteTrip(Integer
                .parseInt(activity.tripList
                    .get(activity.selectedPosition).getRowId()));
        }
    }

}
