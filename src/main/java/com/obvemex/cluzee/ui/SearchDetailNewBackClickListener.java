/*
 * Click handler whose only action is to call the detail activity's webSearch.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class SearchDetailNewBackClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	SearchDetailNewBackClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.webSearch();
	}
}
