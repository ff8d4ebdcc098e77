/*
 * Receives the date chosen in a DatePicker dialog and writes it as year-month-day text into the
 * address field of the flight tracker activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class FlightDateSetListener implements OnDateSetListener {
	final FlightTrackerActivity activity;
	FlightDateSetListener(FlightTrackerActivity activity){
		this.activity=activity;
	}
	@Override
	public void onDateSet(DatePicker view, 
            						int year, int monthOfYear, int dayOfMonth) {
						
						EditText address=(EditText)activity.findViewById(R.id.address);
						// monthOfYear starts at 0, so January arrives as 0 and reaches
						// padTwoDigits as 1. The final empty append adds nothing to the text.
						address.setText(new StringBuilder().append(year)
			            .append("-").append(FlightTrackerActivity.padTwoDigits(monthOfYear + 1)).append("-")
			            .append(FlightTrackerActivity.padTwoDigits(dayOfMonth)).append(""));
	}

}
