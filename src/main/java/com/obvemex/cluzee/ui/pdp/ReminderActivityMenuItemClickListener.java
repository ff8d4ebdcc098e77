/*
 * Records the clicked row position in ReminderActivity.selectedIndex, then shows the quick-action
 * popup anchored on that view, so the action handler reads the matching reminder afterwards.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.AdapterView;

class ReminderActivityMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ReminderActivity activity;

	private final net.londatiga.android.l quickAction;

	ReminderActivityMenuItemClickListener(ReminderActivity reminderactivity,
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
