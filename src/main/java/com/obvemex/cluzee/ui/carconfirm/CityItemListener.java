package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the chosen city to the ExpediaCarSearchActivity as the airport code and then closes the
 * dialog.
 */
class CityItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Constructor
	 * @param dialog The CityListDialog whose views we're managing.
	 */
	CityItemListener(CityListDialog dialog, Context context) {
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
        Log.d("CityList", "Selected Item is = "
		               + dialog.cityList.getItemAtPosition(position));
        
        ((ExpediaCarSearchActivity)context).setAirportCode(dialog.cityList.getItemAtPosition(position).toString());
        
        dialog.dismiss();
	}
	private final CityListDialog dialog;
	private final Context context;
}
