/*
 * Acts on the exercise row last tapped, found through activity.position into activity.ids: choice
 * 0 adds it to the diary, 1 deletes it and refreshes the list, and any other value does nothing.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.ArrayAdapter;

import net.londatiga.android.o;

class CustomExerciseActionListener implements o {
	final PhpCustomExerciseListActivity activity;
	private final ArrayAdapter adapter;

	CustomExerciseActionListener(
			final PhpCustomExerciseListActivity activity,
			final ArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void a(final int pos) {
		if (pos == 0) {
			// Add
			activity.addExerciseToDiary(activity.ids.get(activity.position));
			return;
		} else if (pos == 1) {
			// Delete
			activity.deleteExercise(activity.ids.get(activity.position));
			// The adapter is notified after the delete so the list re-reads its data, and
			// invalidate forces a redraw.
			adapter.notifyDataSetChanged();
			activity.listView.invalidate();
			return;
		} else {
			return;
		}
	}
}
