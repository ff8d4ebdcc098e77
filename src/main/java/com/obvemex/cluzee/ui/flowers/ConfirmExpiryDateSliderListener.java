/*
 * Fills the order-confirmation activity's R.id.ccexpdate field from the Calendar given to callback
 * a, in the same unpadded month/year form as ConfirmExpiryDateSetListener.
 */
package com.obvemex.cluzee.ui.flowers;

import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class ConfirmExpiryDateSliderListener implements com.googlecode.melvono.widgets.DateSlider.e {
	final FloristOneOrderConfirmActivity activity;

	public void a(com.googlecode.melvono.widgets.DateSlider.a_2 slider, Calendar c) {
		EditText expirymonth = (EditText) activity.findViewById(R.id.ccexpdate);
		// Calendar.MONTH is zero-based, so a value of 11 is written as 12.
		expirymonth.setText((c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR));
	}

	ConfirmExpiryDateSliderListener(FloristOneOrderConfirmActivity activity) {
		this.activity = activity;
	}
}
