package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.local.parking.AirportParkingSearchActivity;

/**
 * Opens a screen for each position in the service menu. The order must match the icons in
 * ServiceMenuAdapter, where 0 is hotel and 6 is currency.
 */
class TripPlannerItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Constructor
	 */
	TripPlannerItemListener(TripPlannerActivity activity) {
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions outside 0 to 6 do nothing.
		if(position==0)
		{
		 Intent myIntent = new Intent(view.getContext(), ExpediaHotelSearchActivity.class);
         activity.startActivity(myIntent);
		}
		else if(position==1)
		{
			 Intent myIntent = new Intent();
			 myIntent.setClassName(view.getContext(), "com.obvemex.cluzee.ui.carconfirm.ExpediaCarSearchActivity");
	         activity.startActivity(myIntent);
		}
		else if(position==2)
		{
			 Intent myIntent = new Intent(view.getContext(), AirportParkingSearchActivity.class);
	         activity.startActivity(myIntent);
		}
		else if(position==3)
		{
			 Intent myIntent = new Intent(view.getContext(), MyTripsListActivity.class);
	         activity.startActivity(myIntent);
		}
		else if(position==4)
		{
			 Intent myIntent = new Intent(view.getContext(), AirlineDirectoryActivity.class);
	         activity.startActivity(myIntent);
		}
		else if(position==5)
		{
			 Intent myIntent = new Intent(view.getContext(), FlightTrackerActivity.class);
	         activity.startActivity(myIntent);
		}
		else if(position==6)
		{
			 Intent myIntent = new Intent(view.getContext(), CurrencyConverterActivity.class);
	         activity.startActivity(myIntent);
		}
			
		
		
	}
	
	private final TripPlannerActivity activity;
}
