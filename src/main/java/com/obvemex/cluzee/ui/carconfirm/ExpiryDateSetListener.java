/*
 * Writes a date chosen in a slider into ExpediaCarConfirmActivity's card expiry field as the
 * formatted month, a slash and the year.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class ExpiryDateSetListener implements com.googlecode.melvono.widgets.DateSlider.e {
	/**
	 * Constructor
	 * @param expediaCarConfirmActivity
	 */
	ExpiryDateSetListener(ExpediaCarConfirmActivity expediaCarConfirmActivity) {
		this.activity = expediaCarConfirmActivity;
	}
	/**
	 * Calendar.MONTH is zero-based, so 1 is added before formatting: a selected month value of 0
	 * is passed to formatMonth as 1.
	 */
	@Override
	public void a(com.googlecode.melvono.widgets.DateSlider.a_2 view, Calendar selectedDate) {
		// Show the chosen month and year in the expiry field.
		((EditText)activity.findViewById(R.id.ccexpdate)).setText(activity.formatMonth(selectedDate.get(Calendar.MONTH)+1) +"/"+selectedDate.get(Calendar.YEAR));
	}
	private final ExpediaCarConfirmActivity activity;
}
