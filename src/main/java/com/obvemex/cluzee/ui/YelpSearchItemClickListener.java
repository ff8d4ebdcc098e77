/*
 * Forwards a tap on a search list row to the activity with the row position, which matches the
 * index in the adapter's item list.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class YelpSearchItemClickListener implements AdapterView.OnItemClickListener {

	final YelpSearchListActivity activity;


	YelpSearchItemClickListener(YelpSearchListActivity activity) {
		this.activity = activity;	
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openDetailActivity(position);	    
	}
			
}
