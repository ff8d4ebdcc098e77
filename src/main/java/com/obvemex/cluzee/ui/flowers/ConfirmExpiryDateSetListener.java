/*
 * Writes a date picked in a DatePickerDialog into the order-confirmation activity's R.id.ccexpdate
 * field as month/year, dropping the day.
 */
package com.obvemex.cluzee.ui.flowers;

import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class ConfirmExpiryDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
	final FloristOneOrderConfirmActivity activity;

	/**
	 * dayOfMonth is ignored; with monthOfYear 2 the text becomes 3/ followed by the year, with no
	 * zero padding.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		EditText expirymonth = (EditText) activity.findViewById(R.id.ccexpdate);
		// the picker's month is zero-based
		expirymonth.setText((monthOfYear + 1) + "/" + year);
	}

	ConfirmExpiryDateSetListener(FloristOneOrderConfirmActivity activity) {
		this.activity = activity;
	}
}
