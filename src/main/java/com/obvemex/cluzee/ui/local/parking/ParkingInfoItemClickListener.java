/*
 * List item handler that opens a dialog titled Parking Info, showing the description at the
 * clicked position from ParkingByCityActivity's static siteDescriptions array.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class ParkingInfoItemClickListener implements AdapterView.OnItemClickListener {

	final ParkingByCityActivity activity;

	ParkingInfoItemClickListener(ParkingByCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Dialog dialog = new Dialog(view.getContext());
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle("Parking Info");
		TextView text = (TextView) dialog.findViewById(R.id.text);
		// The position indexes the array directly, so it needs at least as many entries as the
		// list has rows.
		text.setText(ParkingByCityActivity.siteDescriptions[position]);
		dialog.show();
	}

}
