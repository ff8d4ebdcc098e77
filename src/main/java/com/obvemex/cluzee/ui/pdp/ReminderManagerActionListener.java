/*
 * Handles the quick-action choice for the row in ReminderManagerActivity.selectedIndex, either
 * opening the edit dialog with that reminder's stored values or deleting it and refreshing the
 * list.
 */
package com.obvemex.cluzee.ui.pdp;

class ReminderManagerActionListener implements net.londatiga.android.o {
	final ReminderManagerActivity activity;

	ReminderManagerActionListener(ReminderManagerActivity remindermanageractivity) {
		activity = remindermanageractivity;
	}

	// Quick action chosen: 0 edits, 1 deletes
	@Override
	public void a(int i) {
		// Choice values other than 0 and 1 do nothing.
		if (i == 0) {
			activity.editing = true;
			// The position indexes the id, title and time lists directly, with no offset.
			activity.editingId = activity.ids.get(activity.selectedIndex).intValue();
			activity.showReminderDialog(activity.titles.get(activity.selectedIndex),
					activity.times.get(activity.selectedIndex).longValue(),
					activity.ids.get(activity.selectedIndex).intValue());
		} else if (i == 1) {
			activity.deleteReminder(activity.ids.get(activity.selectedIndex).intValue());
			activity.adapter.notifyDataSetChanged();
			activity.listView.invalidate();
		}
	}
}
