/*
 * Passes the tapped row position to the search activity, reached through the task. Positions index
 * activity.businesses, whose last entry is the attribution entry.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class YelpSearchTaskItemClickListener implements AdapterView.OnItemClickListener {
	final YelpSearchTask task;
	
	YelpSearchTaskItemClickListener(YelpSearchTask task) {
		this.task = task;		
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		task.activity.openDetailActivity(position);	    
	}
}
