package com.obvemex.cluzee.ui.local.parking;

import android.view.View;
import android.widget.AdapterView;

class ParkingItemClickListener implements AdapterView.OnItemClickListener {

	final ParkingSearchTask task;

	ParkingItemClickListener(ParkingSearchTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is passed straight through, so it indexes activity.businesses, attribution
		// row included.
		this.task.activity.openDetail(position);
	}
}
