/*
 * Forwards a click on its view to the local search detail activity's openMobileUrl, ignoring the
 * clicked view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpLocalSearchDetailActionClickListener implements View.OnClickListener 
{
	final YelpLocalSearchDetailActivity activity;

	YelpLocalSearchDetailActionClickListener(YelpLocalSearchDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.openMobileUrl();
	}

}
