/*
 * Writes the date chosen in AirportParkingSearchActivity's departure picker into its departure
 * date field as MM/dd/yyyy.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class DepartureDateSetListener implements DatePickerDialog.OnDateSetListener {

	final AirportParkingSearchActivity activity;

	DepartureDateSetListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Picker months run 0 to 11, hence month + 1. Month 2 with day 2 is written "03/02/" followed
	 * by the year.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		EditText deptdate = (EditText) activity.findViewById(R.id.deptdate);
		// Writes MM/dd/yyyy into deptdate; the month comes zero-based from the picker.
		deptdate.setText(new StringBuilder().append(
				AirportParkingSearchActivity.padTwoDigits(month + 1)).append("/").append(
				AirportParkingSearchActivity.padTwoDigits(day)).append("/").append(year));
	}
}
