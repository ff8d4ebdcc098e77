/*
 * Passes a tap on the call control to the detail activity's makeCall.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class YelpCallClickListener implements View.OnClickListener{
	final YelpTaxiDetailActivity activity;
	
	YelpCallClickListener(YelpTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.makeCall();
	}
}
