/*
 * Passes the tapped row's position straight to the list activity's openBooking; the parent, view
 * and row id arguments are not used.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

//Handles taps on the car rental listview items
class CarListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ExpediaCarListActivity calActivity;
	
	CarListItemClickListener(ExpediaCarListActivity cla){
		calActivity = cla;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		calActivity.openBooking(index);
		
	}


}
