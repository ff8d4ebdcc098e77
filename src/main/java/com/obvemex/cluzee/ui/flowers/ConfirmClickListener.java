/*
 * Click handler that passes every tap to the order-confirmation activity's confirmOrder, keeping
 * no state besides the activity.
 */
package com.obvemex.cluzee.ui.flowers;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {
	final FloristOneOrderConfirmActivity activity;

	public void onClick(View view) {
		activity.confirmOrder();
	}

	ConfirmClickListener(FloristOneOrderConfirmActivity activity) {
		this.activity = activity;
	}
}
