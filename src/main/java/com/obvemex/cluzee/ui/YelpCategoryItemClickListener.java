package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the search list for the tapped category.
 */
class YelpCategoryItemClickListener implements AdapterView.OnItemClickListener 
{
	final YelpRestaurantCategoryActivity activity;

	YelpCategoryItemClickListener(YelpRestaurantCategoryActivity yelpcategoryactivity)
	{
		activity = yelpcategoryactivity;
	}
			
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Intent intent = new Intent(view.getContext(), YelpRestaurantSearchListActivity.class);	
		// The position indexes the static categories array, so the list order must match that
		// array. Example: "thai" is sent as "thai restaurant".
		intent.putExtra("category", YelpRestaurantCategoryActivity.categories[position] + " restaurant");
		// This extra is passed as the string "false", not as a boolean.
		intent.putExtra("hidecontrols", "false");	
		activity.startActivity(intent);
	}

}
