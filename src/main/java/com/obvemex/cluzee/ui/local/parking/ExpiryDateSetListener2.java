/*
 * Date picker callback that writes the chosen card expiry into the ccexpdate field as month and
 * year, dropping the day.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class ExpiryDateSetListener2 implements DatePickerDialog.OnDateSetListener {

	final APROrderConfirmActivity activity;

	ExpiryDateSetListener2(APROrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The month is not padded: monthOfYear 0 is written as 1/ followed by the year, and 11 as
		// 12/.
		EditText ccexpdate = (EditText) activity.findViewById(R.id.ccexpdate);
		// the picker's month is zero-based
		ccexpdate.setText((monthOfYear + 1) + "/" + year);
	}
}
