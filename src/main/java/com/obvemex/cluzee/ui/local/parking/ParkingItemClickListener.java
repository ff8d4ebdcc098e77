/*
 * List item handler that opens the detail for the clicked row through the task's activity.
 */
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
		// The trailing attribution row has no detail to open.
		if (position >= parent.getCount() - 1) {
			return;
		}
		// Every other position maps one-to-one onto the businesses list, where ParkingSearchTask
		// appends the attribution entry last.
		this.task.activity.openDetail(position);
	}
}
