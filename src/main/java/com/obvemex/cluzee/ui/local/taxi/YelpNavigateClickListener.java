/*
 * Passes a tap on the navigate control to the detail activity's navigate.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class YelpNavigateClickListener implements View.OnClickListener{
	final YelpTaxiDetailActivity activity;
	
	YelpNavigateClickListener(YelpTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigate();
	}
}
