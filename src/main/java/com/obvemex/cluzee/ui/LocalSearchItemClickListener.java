/*
 * Marks the tapped row as selected, then asks LocalSearchHomeActivity to launch the search at that
 * position. Search order follows the list's row order.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class LocalSearchItemClickListener implements AdapterView.OnItemClickListener 
{

	final LocalSearchHomeActivity activity;

	LocalSearchItemClickListener(LocalSearchHomeActivity aActivity) 
	{
		activity = aActivity;
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) 
	{
		v.setSelected(true);
		activity.launchSearch(position);
	}

}
