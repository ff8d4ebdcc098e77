/*
 * Takes no action when the popup closes, so activity.index keeps the last tapped row.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.PopupWindow;

class DiaryDismissListener implements PopupWindow.OnDismissListener {
	final PhpDiaryActivity activity;

	DiaryDismissListener(final PhpDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
