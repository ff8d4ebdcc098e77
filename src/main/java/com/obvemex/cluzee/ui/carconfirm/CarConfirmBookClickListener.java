/*
 * Forwards any tap on its view to the held car confirmation activity's confirmBooking, keeping no
 * state of its own.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarConfirmBookClickListener implements View.OnClickListener {

	final ExpediaCarConfirmActivity ccActivity;
	
	CarConfirmBookClickListener(ExpediaCarConfirmActivity ccA){
		ccActivity = ccA;
	}
	
	@Override
	public void onClick(View view) {
		ccActivity.confirmBooking();
	}

}
