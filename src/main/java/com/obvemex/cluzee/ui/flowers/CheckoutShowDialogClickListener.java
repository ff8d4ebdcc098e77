/*
 * Click handler that makes the checkout activity show managed dialog 0, whose content the
 * activity's onCreateDialog supplies.
 */
package com.obvemex.cluzee.ui.flowers;

import android.view.View;

class CheckoutShowDialogClickListener implements View.OnClickListener {
	final FloristOneCheckoutActivity activity;

	public void onClick(View v) {
		activity.showDialog(0);
	}

	CheckoutShowDialogClickListener(FloristOneCheckoutActivity activity) {
		this.activity = activity;
	}
}
