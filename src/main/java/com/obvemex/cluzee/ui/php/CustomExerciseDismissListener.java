/*
 * Takes no action when the popup closes, so the activity's stored row position stays as it was.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.PopupWindow;

class CustomExerciseDismissListener implements PopupWindow.OnDismissListener {
	final PhpCustomExerciseListActivity activity;

	CustomExerciseDismissListener(
			final PhpCustomExerciseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
