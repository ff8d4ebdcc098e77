/*
 * Forwards a click on its view to the local search detail activity's showMap, ignoring the clicked
 * view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class YelpLocalSearchDetailMapClickListener implements View.OnClickListener 
{
	final YelpLocalSearchDetailActivity activity;

	YelpLocalSearchDetailMapClickListener(YelpLocalSearchDetailActivity yelpdetailactivity)
	{
		activity = yelpdetailactivity;
	}
			
	public void onClick(View view)
	{
		activity.showMap();
	}

}
