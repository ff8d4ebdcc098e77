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
		// The tapped row's category, also when the list is filtered; the search list adds
		// " restaurant" itself.
		intent.putExtra("category", parent.getItemAtPosition(position).toString());
		// This extra is passed as the string "false", not as a boolean.
		intent.putExtra("hidecontrols", "false");	
		activity.startActivity(intent);
	}

}
