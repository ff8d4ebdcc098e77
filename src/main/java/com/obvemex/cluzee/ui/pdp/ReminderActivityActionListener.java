/*
 * Routes a quick-action choice to add, edit or delete calls on ReminderActivity for the row whose
 * position the activity holds in selectedIndex.
 */
package com.obvemex.cluzee.ui.pdp;

class ReminderActivityActionListener implements
		net.londatiga.android.o {
	final ReminderActivity activity;

	ReminderActivityActionListener(ReminderActivity reminderactivity) {
		activity = reminderactivity;
	}

	// Quick action chosen: 0 adds, 1 edits, anything else deletes
	@Override
	public void a(int i) {
		if (i == 0) {
			activity.addRmdr();
		} else if (i == 1) {
			activity.editing = true;
			// Row positions are one ahead of the parallel id, title and time lists, so
			// selectedIndex 3 reads element 2 of each.
			activity.reminderId = activity.reminderIds.get(activity.selectedIndex - 1)
					.intValue();
			activity.showReminderDialog(
					activity.reminderTitles.get(activity.selectedIndex - 1),
					activity.reminderTimes.get(activity.selectedIndex - 1).longValue(),
					activity.reminderIds.get(activity.selectedIndex - 1).intValue());
		} else {
			activity.deleteReminder(activity.reminderIds.get(activity.selectedIndex - 1)
					.intValue());
			// Refreshes the adapter and list after the delete so the removed row stops showing.
			activity.adapter.notifyDataSetChanged();
			activity.listView.invalidate();
		}
	}
}
