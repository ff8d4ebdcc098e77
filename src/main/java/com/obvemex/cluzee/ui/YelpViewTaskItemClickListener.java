/*
 * Forwards a tapped row's position to the view activity, reached through the task. The position is
 * an index into activity.businesses.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class YelpViewTaskItemClickListener implements AdapterView.OnItemClickListener {

	final YelpViewTask task;



	YelpViewTaskItemClickListener(YelpViewTask task) {
		this.task = task;		
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		task.activity.openDetailActivity(position);	    
	}
			
}
