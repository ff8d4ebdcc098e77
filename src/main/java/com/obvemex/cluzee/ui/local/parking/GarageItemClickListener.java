/*
 * List item handler that reports the clicked result's URL through sendClickNotify, with the
 * activity's installId for both identifiers, then opens that position's detail.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;
import android.widget.AdapterView;

class GarageItemClickListener implements AdapterView.OnItemClickListener {

	final xADSearchAPRListActivity activity;

	GarageItemClickListener(xADSearchAPRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes searchResults directly, so that list must line up with the list's
		// rows.
		activity.sendClickNotify(activity
				.searchResults.get(position).getUrl(),
				activity.installId, activity.installId);
		activity.openDetail(position);
	}
}
