/*
 * Writes the date chosen in AirportParkingSearchActivity's arrival picker into its arrival date
 * field as MM/dd/yyyy.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class ArrivalDateSetListener implements DatePickerDialog.OnDateSetListener {

	final AirportParkingSearchActivity activity;

	ArrivalDateSetListener(AirportParkingSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Picker months run 0 to 11, hence month + 1. Month 2 with day 2 is written "03/02/" followed
	 * by the year.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		EditText arrdate = (EditText) activity.findViewById(R.id.arrivaldate);
		// Writes MM/dd/yyyy into arrivaldate; the month comes zero-based from the picker.
		arrdate.setText(new StringBuilder().append(
				AirportParkingSearchActivity.padTwoDigits(month + 1)).append("/").append(
				AirportParkingSearchActivity.padTwoDigits(day)).append("/").append(year));
	}
}
