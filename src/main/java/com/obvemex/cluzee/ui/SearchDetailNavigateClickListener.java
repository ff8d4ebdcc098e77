/*
 * Button handler that hands straight off to the detail activity's navigate.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class SearchDetailNavigateClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	SearchDetailNavigateClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.navigate();
	}
}
