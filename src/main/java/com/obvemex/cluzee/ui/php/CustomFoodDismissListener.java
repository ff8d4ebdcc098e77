/*
 * Takes no action when the popup closes, leaving the activity's stored position unchanged.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.PopupWindow;

class CustomFoodDismissListener implements PopupWindow.OnDismissListener {
	final PhpCustomFoodListActivity activity;

	CustomFoodDismissListener(final PhpCustomFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
