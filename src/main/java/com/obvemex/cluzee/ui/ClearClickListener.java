/*
 * Button handler that hands straight off to the channel selection activity's clearSelections.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final ChannelSelectionListActivity activity;

	ClearClickListener(ChannelSelectionListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.clearSelections();
	}
}
