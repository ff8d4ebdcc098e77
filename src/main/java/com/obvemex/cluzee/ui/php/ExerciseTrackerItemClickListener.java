package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the row selected, then opens the calculator for the exercise shown in that row.
 */
class ExerciseTrackerItemClickListener implements AdapterView.OnItemClickListener {
	final PhpExerciseTracker tracker;

	ExerciseTrackerItemClickListener(final PhpExerciseTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView,
			final View view, final int position, final long l) {
		view.setSelected(true);
		// The list may be filtered, so the tapped name, not the row, picks the exercise.
		tracker.openCalculator(tracker.exerciseNames().indexOf(adapterView.getItemAtPosition(position)));
	}
}
