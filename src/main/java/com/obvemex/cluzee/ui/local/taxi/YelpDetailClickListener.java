/*
 * Passes a tap on the detail control to the detail activity's openMobileUrl.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class YelpDetailClickListener implements View.OnClickListener{
	final YelpTaxiDetailActivity activity;
	
	YelpDetailClickListener(YelpTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMobileUrl();
	}

}
