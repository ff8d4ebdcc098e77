/*
 * Forwards a click on its view to the local search detail activity's makeCall, ignoring the
 * clicked view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpLocalSearchDetailCallClickListener implements View.OnClickListener 
{
	final YelpLocalSearchDetailActivity activity;

	YelpLocalSearchDetailCallClickListener(YelpLocalSearchDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.makeCall();
	}

}
