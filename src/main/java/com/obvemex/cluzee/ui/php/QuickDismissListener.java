/*
 * Dismiss listener for PhpFrequentExerciseTracker's popup; it holds the activity and does nothing
 * on dismissal.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.PopupWindow;

class QuickDismissListener implements PopupWindow.OnDismissListener {
	final PhpFrequentExerciseTracker activity;

	QuickDismissListener(final PhpFrequentExerciseTracker activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
