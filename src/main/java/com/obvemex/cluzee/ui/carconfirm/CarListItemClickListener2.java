/*
 * Handles a tap on a trip row. It stores the row's position in the activity's selectedPosition,
 * then calls show on quickAction with the tapped view. CarListActionListener reads
 * selectedPosition to find its trip, so the position has to be stored first.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class CarListItemClickListener2
        implements
            android.widget.AdapterView.OnItemClickListener {

    final MyTripsCarListActivity activity;
    private final l quickAction;

    CarListItemClickListener2(MyTripsCarListActivity activity,
            l quickAction) {
        this.activity = activity;
        this.quickAction = quickAction;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.selectedPosition = position;

        quickAction.show(view);
    }

}
