/*
 * List item handler that reports the clicked result's URL through sendClickNotify, then opens that
 * result's detail at the same position.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;
import android.widget.AdapterView;

class DefaultUserItemClickListener implements AdapterView.OnItemClickListener {

	final xADSearchAPRListActivity activity;

	DefaultUserItemClickListener(xADSearchAPRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Both identifiers sent here are fixed literals, whereas GarageItemClickListener sends the
		// installId.
		activity.sendClickNotify(activity
				.searchResults.get(position).getUrl(),
				"sample_member_01", "Android");

		activity.openDetail(position);
	}
}
