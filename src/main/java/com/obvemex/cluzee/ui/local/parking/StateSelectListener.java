/*
 * Dialog item handler that passes the state at the tapped index to APROrderConfirmActivity's
 * selectState.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.content.DialogInterface;

class StateSelectListener implements DialogInterface.OnClickListener {

	final APROrderConfirmActivity activity;
	private final String[] states;

	StateSelectListener(APROrderConfirmActivity activity, String[] states) {
		this.activity = activity;
		this.states = states;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectState(states[which]);
	}
}
