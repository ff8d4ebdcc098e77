/*
 * Takes no action when the popup closes, leaving the activity's stored position unchanged.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.PopupWindow;

class RecentFoodDismissListener implements PopupWindow.OnDismissListener {
	final PhpRecentFoodActivity activity;

	RecentFoodDismissListener(final PhpRecentFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
