/*
 * Click handler that forwards every click on its view to the parking detail activity's makeCall
 * method.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class CallClickListener implements View.OnClickListener {
	final ParkingDetailActivity detailActivity;

	CallClickListener(ParkingDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.makeCall();
		
	}

}
