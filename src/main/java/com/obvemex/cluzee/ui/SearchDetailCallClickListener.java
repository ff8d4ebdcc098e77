/*
 * Button handler that hands straight off to the detail activity's makeCall.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class SearchDetailCallClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	SearchDetailCallClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.makeCall();
	}
}
