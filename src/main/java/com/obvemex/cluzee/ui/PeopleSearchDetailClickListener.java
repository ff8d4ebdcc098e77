/*
 * Turns a tap on one of the first six detail rows into a call on PeopleSearchDetailActivity,
 * chosen by the row's position. Taps on any later row do nothing.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PeopleSearchDetailClickListener implements OnItemClickListener {
	
	final PeopleSearchDetailActivity activity;
	
	PeopleSearchDetailClickListener(PeopleSearchDetailActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 5 is the only case that passes the position on, as onItemPicked(5).
		if (position == 0)
			activity.makeCall();
		else if (position == 1)
			activity.showMap();
		else if (position == 2)
			activity.navigate();
		else if (position == 3)
			activity.sendSimpleEmail();
		else if (position == 4)
			activity.noOp();
		else if (position == 5)
			activity.onItemPicked(position);
	}

}
