/*
 * Marks the tapped home menu row as selected and opens its details through the activity of the
 * HomeLoadTask that created this listener. Positions match the row order built in
 * HomeLoadTask.showList.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	
	final HomeLoadTask task;
	
	HomeItemClickListener(HomeLoadTask homeLoadTask)
	{
		task = homeLoadTask;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		view.setSelected(true);

		task.activity.openDetails(position);
	}
}
