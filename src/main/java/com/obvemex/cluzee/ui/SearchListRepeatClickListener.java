/*
 * Handles taps on search results the same way as SearchListItemClickListener: it reports the click
 * with installId twice, then opens the detail.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchListRepeatClickListener implements AdapterView.OnItemClickListener {
	final xADSearchListActivity activity;

	SearchListRepeatClickListener(xADSearchListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.notifyClick(this.activity.results.get(position).getAddress(), this.activity.installId,
				this.activity.installId);
		this.activity.openDetail(position);
	}
}
