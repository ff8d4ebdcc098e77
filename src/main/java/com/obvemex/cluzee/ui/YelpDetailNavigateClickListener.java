/*
 * Forwards a click on its view to the Yelp detail activity's navigate method, ignoring the view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpDetailNavigateClickListener implements View.OnClickListener 
{
	final YelpDetailActivity activity;

	YelpDetailNavigateClickListener(YelpDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.navigate();
	}

}
