/*
 * Button handler that hands straight off to the detail activity's showMap.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class SearchDetailMapClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	SearchDetailMapClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.showMap();
	}
}
