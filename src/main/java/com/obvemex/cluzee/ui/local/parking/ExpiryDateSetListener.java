package com.obvemex.cluzee.ui.local.parking;

import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

//Fills in the card expiry date when a date is chosen
class ExpiryDateSetListener implements com.googlecode.melvono.widgets.DateSlider.e

{
	/**
	 * Holds the confirm activity so the chosen date can be written to its expiry field.
	 */
	final APROrderConfirmActivity activity;
	
	ExpiryDateSetListener(APROrderConfirmActivity a) {

		activity = a;

	}
	
	//set the date as month/year of the selected date, e.g. 8/2012 for August 2012
	@Override
	public void a(com.googlecode.melvono.widgets.DateSlider.a_2 dateSlider, Calendar selectedDate)
	{
		EditText et = (EditText)activity.findViewById(R.id.ccexpdate);
		// Calendar.MONTH is zero-based, hence the +1; the month is not zero-padded, e.g. 8/2012.
		et.setText(((selectedDate.get(Calendar.MONTH)+1) + "/" + selectedDate.get(Calendar.YEAR))); 
	}
}
