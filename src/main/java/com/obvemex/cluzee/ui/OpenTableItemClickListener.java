/*
 * Stores the tapped row's position in OpenTableListActivity.count before calling navigateTo with
 * the same position, so count always matches the row being opened.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class OpenTableItemClickListener implements AdapterView.OnItemClickListener {


	final OpenTableListActivity activity;

	OpenTableItemClickListener(OpenTableListActivity activityParam)
	{
		activity = activityParam;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.count = position;

		activity.navigateTo(position);
	}

}
