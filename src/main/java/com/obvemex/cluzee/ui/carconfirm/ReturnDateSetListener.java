package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stores the chosen date as the trip end date and then redraws the date fields.
 */
class ReturnDateSetListener implements DatePickerDialog.OnDateSetListener {
	/**
	 * Constructor
	 * @param tripAddActivity
	 */
	ReturnDateSetListener(TripAddActivity tripAddActivity) {
		activity = tripAddActivity;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Set the fields to the chosen date. Refresh the view.
		activity.endYear = year;
		// monthOfYear is 0-based, as DatePicker gives it.
		activity.endMonth = monthOfYear;
		activity.endDay = dayOfMonth;
		activity.updateDateFields();
	}
	private final TripAddActivity activity;
}
