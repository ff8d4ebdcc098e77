/*
 * Forwards a click on its view to the local search detail activity's navigate method, ignoring the
 * clicked view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpLocalSearchDetailNavigateClickListener implements View.OnClickListener 
{
	final YelpLocalSearchDetailActivity activity;

	YelpLocalSearchDetailNavigateClickListener(YelpLocalSearchDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.navigate();
	}

}
