/*
 * Handles taps on search results: every row, with no featured check, reports the click with its
 * address and installId twice, then opens that result's detail.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {
	final xADSearchListActivity activity;

	SearchListItemClickListener(xADSearchListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.notifyClick(this.activity.results.get(position).getAddress(), this.activity.installId,
				this.activity.installId);
		this.activity.openDetail(position);
	}
}
