/*
 * Time picker callback that writes the picked arrival time into the arrivaltime field.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.obvemex.cluzee.ui.R;

class ArrivalTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final AirportParkingSearchActivity activity;

	ArrivalTimeSetListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		EditText arrtime = (EditText) activity.findViewById(R.id.arrivaltime);
		// The field's text is replaced, not appended to, with hour and minute each passed through
		// the activity's static padTwoDigits and joined by a colon.
		arrtime.setText(new StringBuilder().append(
				AirportParkingSearchActivity.padTwoDigits(hour)).append(":").append(
				AirportParkingSearchActivity.padTwoDigits(minute)));
	}
}
