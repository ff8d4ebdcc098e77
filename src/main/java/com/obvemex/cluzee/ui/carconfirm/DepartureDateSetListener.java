package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the chosen date as the trip start date and then redraws the date fields.
 */
class DepartureDateSetListener implements DatePickerDialog.OnDateSetListener {
	/**
	 * Constructor
	 * @param tripAddActivity
	 */
	DepartureDateSetListener(TripAddActivity tripAddActivity) {
		activity = tripAddActivity;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Set the fields to the chosen date. Refresh the view.
		activity.startYear = year;
		// monthOfYear is 0-based, as DatePicker gives it, so January is 0.
		activity.startMonth = monthOfYear;
		activity.startDay = dayOfMonth;
		activity.updateDateFields();
	}
	private final TripAddActivity activity;
}
