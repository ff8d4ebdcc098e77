package com.obvemex.cluzee.ui.local.parking;

import android.view.View;
import android.widget.AdapterView;

//When user clicks a parking row item, switch to the detail activity
class SearchItemClickListener implements AdapterView.OnItemClickListener
{

	/**
	 * Holds the list activity so a row click can open its detail.
	 */
	final YelpAPRSearchListActivity activity;
	
	SearchItemClickListener(YelpAPRSearchListActivity a) 
	{
		activity = a;
	}
	
	//show the business detail view
	@Override
	public void onItemClick(AdapterView<?> parent, View v,
			int index, long id) 
    {	
    	// The index includes the trailing attribution row, which has no detail to open.
    	if (index >= parent.getCount() - 1)
    	{
    		return;
    	}
    	activity.openDetail(index);
    }
	
	
}
