/*
 * Maps popup choices in ReminderActivity to actions: position 0 starts a new reminder, 1 opens the
 * selected reminder for editing, and any other position deletes it.
 */
package com.obvemex.cluzee.ui.pdp;

class ReminderMenuListener extends Object implements net.londatiga.android.o
{
	final ReminderActivity activity;

	ReminderMenuListener(ReminderActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void a(int pos)
	{
		if (pos == 0)
		{
			activity.addRmdr();
		}
		
		else if (pos == 1)
		{
			activity.editing = true;
			// selectedIndex is a list position; minus one gives the index into reminderIds,
			// reminderTitles and reminderTimes, so position 1 reads element 0.
			activity.reminderId = activity.reminderIds.get(activity.selectedIndex - 1);
			activity.showReminderDialog(activity.reminderTitles.get(activity.selectedIndex -1), 
					activity.reminderTimes.get(activity.selectedIndex - 1),
					activity.reminderIds.get(activity.selectedIndex - 1));
		}
		
		else
		{
			activity.deleteReminder(activity.reminderIds.get(activity.selectedIndex - 1));
			// Redraws after the delete so the removed row disappears from the list.
			activity.adapter.notifyDataSetChanged();
			activity.listView.invalidate();
		}
	}
}
