/*
 * Writes a date picked in a DatePickerDialog into the checkout activity's R.id.time field as
 * year-month-day.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class CheckoutDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FloristOneCheckoutActivity activity;

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		EditText expirymonth = (EditText) activity.findViewById(R.id.time);
		// The picker's month is zero-based, so monthOfYear 0 becomes 1; each part goes through the
		// activity's pad before the hyphens join them.
		expirymonth.setText(activity.pad(year) + "-" + activity.pad(monthOfYear + 1) + "-"
				+ activity.pad(dayOfMonth));
	}

	CheckoutDateSetListener(FloristOneCheckoutActivity activity) {
		this.activity = activity;
	}
}
