/*
 * Passes a tap on the map control to the detail activity's showMap.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class XadMapClickListener implements View.OnClickListener{
	final xADTaxiDetailActivity activity;
	XadMapClickListener(xADTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMap();
	}
}
