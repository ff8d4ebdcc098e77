package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the row selected, then opens the calculator for that position.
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
		tracker.openCalculator(position);
	}
}
