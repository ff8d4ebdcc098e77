/*
 * Click handler that forwards every click on its view to the parking detail activity's showMap
 * method.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.view.View;

class MapClickListener implements View.OnClickListener {
	final ParkingDetailActivity detailActivity;

	MapClickListener(ParkingDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.showMap();
		
	}

}
