/*
 * Opens the detail for a tapped row by passing its adapter position to the list activity's
 * openDetail; the row id is not used.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;
import android.widget.AdapterView;

class YelpListItemClickListener implements AdapterView.OnItemClickListener{
	final YelpTaxiListActivity activity;
	YelpListItemClickListener(YelpTaxiListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			activity.openDetail(position);
	}
}
