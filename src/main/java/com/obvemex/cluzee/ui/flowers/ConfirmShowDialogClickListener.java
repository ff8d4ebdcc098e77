/*
 * Click handler that makes the order-confirmation activity show managed dialog 3, whose content
 * that activity's onCreateDialog supplies.
 */
package com.obvemex.cluzee.ui.flowers;

import android.view.View;

class ConfirmShowDialogClickListener implements android.view.View.OnClickListener {
	final FloristOneOrderConfirmActivity activity;

	public void onClick(View v) {
		activity.showDialog(3);
	}

	ConfirmShowDialogClickListener(FloristOneOrderConfirmActivity activity) {
		this.activity = activity;
	}
}
