/*
 * Passes the state name chosen in a list dialog to the order-confirmation activity's selectState.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;

class ConfirmStateClickListener implements android.content.DialogInterface.OnClickListener {
	final FloristOneOrderConfirmActivity activity;

	public void onClick(DialogInterface dialog, int which) {
		// which indexes stateNames, so the array must match the dialog's item order.
		activity.selectState(stateNames[which]);
	}

	ConfirmStateClickListener(FloristOneOrderConfirmActivity activity, String stateNames[]) {
		this.activity = activity;
		this.stateNames = stateNames;
	}

	private final String stateNames[];
}
