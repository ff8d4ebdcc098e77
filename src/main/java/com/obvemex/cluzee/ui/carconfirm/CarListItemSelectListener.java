/*
 * Reacts to a tap on a trip row by saving its position in the activity's selectedPosition and then
 * calling show on quickAction with that row's view. CarListMenuListener later looks up the trip
 * through selectedPosition, so the save comes first.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class CarListItemSelectListener
        implements
            android.widget.AdapterView.OnItemClickListener {

    final MyTripsCarListActivity activity;
    private final l quickAction;

    CarListItemSelectListener(MyTripsCarListActivity activity,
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
