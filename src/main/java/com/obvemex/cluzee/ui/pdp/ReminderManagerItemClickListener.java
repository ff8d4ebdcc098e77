/*
 * Records the tapped position in ReminderManagerActivity.selectedIndex and shows the quick-action
 * popup, then switches that row's "more" icon to its selected image.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.obvemex.cluzee.ui.R;

class ReminderManagerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ReminderManagerActivity activity;

	private final net.londatiga.android.l quickAction;

	ReminderManagerItemClickListener(
			ReminderManagerActivity remindermanageractivity, net.londatiga.android.l action) {
		activity = remindermanageractivity;
		quickAction = action;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long id) {
		activity.selectedIndex = i;
		quickAction.show(view);
		// The icon view is kept on the activity so the dismiss listener can restore it when the
		// popup closes.
		activity.imageView = (ImageView) view.findViewById(R.id.i_more);
		activity.imageView.setImageResource(R.drawable.ic_list_more_selected);
	}
}
