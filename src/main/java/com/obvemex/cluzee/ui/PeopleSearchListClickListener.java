/*
 * On a tap, reports the chosen result's location id together with fixed user and platform strings,
 * then opens that row's detail.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PeopleSearchListClickListener implements OnItemClickListener {
	
	final PeopleSearchListActivity activity;
	
	PeopleSearchListClickListener(PeopleSearchListActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the static locationIds array, so it must be below the array's length or
		// the access throws before openDetail runs.
		activity.notifyClick(PeopleSearchListActivity.locationIds[position], 
			"TestAndroidUsr1", "Android");
		activity.openDetail(position);
	}

}
