/*
 * Handles a tap on a row of xADTaxiListActivity's taxi list. It reports the click with that row's
 * address and opens the detail screen, and it ignores taps on featured rows.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;
import android.widget.AdapterView;

class TaxiItemClickHandler implements AdapterView.OnItemClickListener {

            final xADTaxiListActivity activity;

            TaxiItemClickHandler(xADTaxiListActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onItemClick (AdapterView<?> a, View v, int position, long id) {
                // position indexes taxiList directly, so the list the adapter shows must keep the
                // same order as taxiList.
                if (!activity.taxiList.get(position).getFeatured())
                {
                // installId is passed as both of the last two arguments.
                activity.notifyClick(activity.taxiList.get(position).getAddress(), activity.installId, activity.installId);
                activity.openDetail(position);
                }
            }
        }
