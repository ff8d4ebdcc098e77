/*
 * Date picker callback that writes the chosen card expiry into the ccexpdate field of the owning
 * activity as month/year, dropping the day.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class ExpiryDateSetListener2 implements DatePickerDialog.OnDateSetListener
{
	final ExpediaCarConfirmActivity activity;
	
	ExpiryDateSetListener2(ExpediaCarConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	public void onDateSet(DatePicker view, int year, 
			int monthOfYear, int dayOfMonth) 
	{
		
		// For example, monthOfYear 0 becomes 1 followed by a slash and the year. Months carry no
		// leading zero.
		EditText et = (EditText)activity.findViewById(R.id.ccexpdate);
		// DatePicker months are zero-based
		et.setText(new StringBuilder().append(monthOfYear + 1)
				.append("/").append(year).toString());
		
		
	}
	
	
		
	
}
