/*
 * List item handler for xADAPRSearchListActivity that reports the clicked result's URL through
 * sendClickNotify, with installId for both identifiers, then opens that position's detail.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;
import android.widget.AdapterView;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {

	final xADAPRSearchListActivity activity;

	SearchListItemClickListener(xADAPRSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes results directly, so it must match the list's row order.
		activity.sendClickNotify(
				activity.results.get(position).getUrl(),
				activity.installId, activity.installId);
		activity.openDetail(position);
	}
}
