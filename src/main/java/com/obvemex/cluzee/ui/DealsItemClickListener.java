/*
 * Passes a tap on a deals list row to DailyDealsActivity.openDetails1 with the row's position; the
 * tapped view and the id are not used.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class DealsItemClickListener implements AdapterView.OnItemClickListener {

	final DailyDealsActivity activity;
	DealsItemClickListener(DailyDealsActivity aActivity)
	{
		activity = aActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{

		
		activity.openDetails1(position);
	}
}
