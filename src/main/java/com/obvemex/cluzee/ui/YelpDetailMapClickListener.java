/*
 * Forwards a click on its view to the Yelp detail activity's showMap, ignoring the view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpDetailMapClickListener implements View.OnClickListener 
{
	final YelpDetailActivity activity;

	YelpDetailMapClickListener(YelpDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.showMap();
	}

}
