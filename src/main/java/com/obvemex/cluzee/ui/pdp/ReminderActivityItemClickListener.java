/*
 * Stores the tapped row position in ReminderActivity.selectedIndex, then shows the quick-action
 * popup at that row, so the later action callback knows which reminder to act on.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.AdapterView;

class ReminderActivityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ReminderActivity activity;

	private final net.londatiga.android.l quickAction;

	ReminderActivityItemClickListener(ReminderActivity reminderactivity,
			net.londatiga.android.l action) {
		activity = reminderactivity;
		quickAction = action;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long id) {
		activity.selectedIndex = i;
		quickAction.show(view);
	}
}
