/*
 * Opens one of three people-search screens based on the tapped row: 0 searches by name, 1 does a
 * reverse lookup by phone, 2 does a reverse lookup by address, and any other position does
 * nothing. Each screen starts from the activity with an intent built on the tapped view's context.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PeopleSearchItemClickListener implements AdapterView.OnItemClickListener 
{

	final PeopleSearchActivity activity;

	PeopleSearchItemClickListener(PeopleSearchActivity activityParam)
	{

		activity = activityParam;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(position == 0) {
			Intent i = new Intent(view.getContext(), PeopleSearchByNameActivity.class);
			activity.startActivity(i);
		} else if(position == 1) {
			Intent i = new Intent(view.getContext(), ReverseLookupByPhoneActivity.class);
			activity.startActivity(i);
		} else if(position == 2) {
			Intent i = new Intent(view.getContext(), ReverseLookupByAddrActivity.class);
			activity.startActivity(i);
		}

	}

	
}
