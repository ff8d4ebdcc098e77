package com.obvemex.cluzee.ui.php;

import net.londatiga.android.o;

/**
 * Action 0 (add) adds the recent exercise stored in activity.position by the item click listener.
 */
class QuickAddListener implements o {
	final PhpFrequentExerciseTracker activity;

	QuickAddListener(final PhpFrequentExerciseTracker activity) {
		this.activity = activity;
	}

	@Override
	public void a(final int pos) {
		// Other action indexes do nothing. position is read when the action is chosen, so the row
		// click must have set it first.
		if (pos == 0) {
			activity.addToDiary(activity.position);
		}
	}
}
