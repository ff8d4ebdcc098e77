/*
 * Click handler that asks APROrderConfirmActivity to show its managed dialog with id 3 when
 * tapped.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class CardTypeDialogClickListener implements View.OnClickListener {

	final APROrderConfirmActivity activity;

	CardTypeDialogClickListener(APROrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(3);
	}
}
