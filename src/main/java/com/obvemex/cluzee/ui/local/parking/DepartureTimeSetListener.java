/*
 * Time picker callback that writes the picked departure time into the deptime field.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.obvemex.cluzee.ui.R;

class DepartureTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final AirportParkingSearchActivity activity;

	DepartureTimeSetListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		EditText deptime = (EditText) activity.findViewById(R.id.deptime);
		// The field's text is replaced, not appended to, with hour and minute each passed through
		// the activity's static padTwoDigits and joined by a colon.
		deptime.setText(new StringBuilder().append(
				AirportParkingSearchActivity.padTwoDigits(hour)).append(":").append(
						AirportParkingSearchActivity.padTwoDigits(minute)));
	}
}
