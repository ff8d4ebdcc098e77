/*
 * Writes the time chosen in a time picker into the input form's time field as hour:minute:seconds.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.obvemex.cluzee.ui.R;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener{
	final TaxiMagicInputLoader task;
	
	TimeSetListener(TaxiMagicInputLoader task)
	{
		this.task = task;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		EditText eText = (EditText) task.activity.findViewById(R.id.time);
		// Seconds are always written as 00 because the picker supplies only hour and minute.
		eText.setText(new StringBuilder().append(task.activity.twoDigits(hourOfDay))
				.append(":").append(task.activity.twoDigits(minute))
				.append(":").append("00"));
	}

}
