/*
 * Installed by the search task on its results list; it passes every tapped position, including the
 * trailing attribution row, to openDetail.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;
import android.widget.AdapterView;

class YelpSearchItemClickListener implements AdapterView.OnItemClickListener{
	final YelpTaxiSearchTask task;
	YelpSearchItemClickListener(YelpTaxiSearchTask task)
	{
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			task.activity.openDetail(position);
	}

}
