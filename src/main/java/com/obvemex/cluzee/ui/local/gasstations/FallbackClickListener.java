/*
 * On a list item tap, sends a click notification built from the tapped station's address, passing
 * the activity's install id twice. It then opens that station's detail using the same position.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;
import android.widget.AdapterView;

class FallbackClickListener implements AdapterView.OnItemClickListener {
	final xADGasStationsListActivity activity;

	FallbackClickListener(xADGasStationsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.sendClickNotification(activity.stations.get(position).getAddress(),
				activity.installId, activity.installId);
		activity.openStationDetail(position);
	}
}
