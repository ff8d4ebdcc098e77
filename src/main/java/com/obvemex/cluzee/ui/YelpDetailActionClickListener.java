/*
 * Forwards a click on its view to the Yelp detail activity's openMobileUrl, ignoring the view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpDetailActionClickListener implements View.OnClickListener 
{
	final YelpDetailActivity activity;

	YelpDetailActionClickListener(YelpDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.openMobileUrl();
	}

}
