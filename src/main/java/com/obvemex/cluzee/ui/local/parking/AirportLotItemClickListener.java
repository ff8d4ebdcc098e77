package com.obvemex.cluzee.ui.local.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

//When user clicks an airport lot, open its detail with the lot's values as extras
class AirportLotItemClickListener implements AdapterView.OnItemClickListener {

	final ParkingByAirportActivity activity;

	AirportLotItemClickListener(ParkingByAirportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, AirportParkingDetailActivity.class);
		// Each entry of results is a Bundle in the list's order, so position picks the tapped
		// lot's values.
		intent.putExtras((Bundle) activity.results.get(position));
		activity.startActivity(intent);
	}
}
