package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the chosen airline to the FlightTrackerActivity and then closes the dialog.
 */
class CityPickerItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Constructor
	 * @param dialog The AirlineSelectDialog whose views we're managing.
	 */
	CityPickerItemListener(AirlineSelectDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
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
        // Logging here reads the same list item that is passed on below.
        Log.d("CityList", "Selected Item is = "
		               + dialog.listView.getItemAtPosition(position));
        
        ((FlightTrackerActivity)context).onAirlineSelected(dialog.listView.getItemAtPosition(position).toString());
        
        dialog.dismiss();
	}
	private final AirlineSelectDialog dialog;
	private final Context context;
}
