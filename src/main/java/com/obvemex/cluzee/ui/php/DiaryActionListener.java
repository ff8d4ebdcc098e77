/*
 * Handles the diary choices: 0 opens the input selection screen for the selected day, 1 deletes
 * the tapped entry and refreshes the list, and any other value does nothing.
 */
package com.obvemex.cluzee.ui.php;

import android.content.Intent;

import net.londatiga.android.o;

class DiaryActionListener implements o {
	final PhpDiaryActivity activity;

	DiaryActionListener(final PhpDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(final int pos) {
		if (pos == 0) {
			// Add
			final Intent myIntent = new Intent(
					activity,
					PhpInputSelectionActivity.class);
			// The date comes from dayMillis at selectedIndex, not from the tapped row index, so
			// adding depends on which day is selected rather than which entry was tapped.
			myIntent.putExtra("refdate", activity.dayMillis.get(activity.selectedIndex).longValue());
			activity.startActivity(myIntent);
			return;
		} else if (pos == 1) {
			// Delete
			activity.deleteEntry(activity.ids.get(activity.index));
			activity.adapter.notifyDataSetChanged();
			activity.listView.invalidate();
			return;
		} else {
			return;
		}
	}
}
