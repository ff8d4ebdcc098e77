/*
 * Click handler that passes order submission on to APROrderConfirmActivity's submitOrder.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class OrderSubmitClickListener implements View.OnClickListener {

	final APROrderConfirmActivity activity;

	OrderSubmitClickListener(APROrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitOrder();
	}
}
