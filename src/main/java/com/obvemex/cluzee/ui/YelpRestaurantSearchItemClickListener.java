package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail view for the tapped search row. The attribution row, which is last, has no
 * detail to open.
 */
class YelpRestaurantSearchItemClickListener implements AdapterView.OnItemClickListener 
{
	final YelpRestaurantSearchLoadTask loadTask;

	YelpRestaurantSearchItemClickListener(YelpRestaurantSearchLoadTask yelprestaurantlistloadtask)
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
