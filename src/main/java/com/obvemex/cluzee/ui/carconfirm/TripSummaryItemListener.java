package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;

/**
 * Only rows 3 and 13 of the trip summary open the weather screen. Clicks on any other row are
 * ignored.
 */
class TripSummaryItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Constructor
	 */
	TripSummaryItemListener(TripSummaryActivity activity) {
		this.activity = activity;
	}
	/**
	 * Called when an item in the list is clicked.
	 * @param parent The AdapterView where the click happened.
	 * @param view The view within the AdapterView that was clicked (this
	 * 			   will be a view provided by the adapter)
	 * @param position The position of the view in the adapter.
	 * @param id The row id of the item that was clicked.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// These indices are tied to the row layout of the summary list, so moving a row means
		// updating them.
		if(position  == 3 || position  == 13 )
		{
			 Intent myIntent = new Intent(view.getContext(), WeatherUpdatedActivity.class);
	         activity.startActivity(myIntent);
		}	
	}
	
	private final TripSummaryActivity activity;
}
