/*
 * Maps a tapped row of the detail list to an action chosen only by its position.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchDetailClickListener implements AdapterView.OnItemClickListener {
	final xADSearchDetailActivity activity;

	SearchDetailClickListener(xADSearchDetailActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 to 5 run call, map, navigate, email, reserve and menu; only the menu row
		// passes its position along, and any other position does nothing.
		if (position == 0)
			this.activity.makeCall();
		else if (position == 1)
			this.activity.showMap();
		else if (position == 2)
			this.activity.navigate();
		else if (position == 3)
			this.activity.sendSimpleEmail();
		else if (position == 4)
			this.activity.reserveTable();
		else if (position == 5)
			this.activity.onMenuSelected(position);
	}
}
