package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail view for the tapped row. The attribution row, which is last, has no detail
 * to open.
 */
class YelpRestaurantListItemClickListener implements AdapterView.OnItemClickListener 
{
	final YelpRestaurantListLoadTask loadTask;

	YelpRestaurantListItemClickListener(YelpRestaurantListLoadTask yelprestaurantlistloadtask)
	{
		loadTask = yelprestaurantlistloadtask;
	}
			
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		if (position >= parent.getCount() - 1)
		{
			return;
		}
		loadTask.activity.openDetail(position);
	}

}
