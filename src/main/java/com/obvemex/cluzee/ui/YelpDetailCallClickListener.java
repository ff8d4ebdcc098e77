/*
 * Forwards a click on its view to the Yelp detail activity's makeCall, ignoring the view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpDetailCallClickListener implements View.OnClickListener 
{
	final YelpDetailActivity activity;

	YelpDetailCallClickListener(YelpDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.makeCall();
	}

}
