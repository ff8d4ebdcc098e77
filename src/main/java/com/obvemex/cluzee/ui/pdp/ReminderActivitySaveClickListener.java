/*
 * Reads the text and date-time from ReminderActivity's dialog, stores them as a new reminder row,
 * confirms with a toast, closes the dialog and reloads the list.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class ReminderActivitySaveClickListener implements android.view.View.OnClickListener {
	final ReminderActivity activity;

	ReminderActivitySaveClickListener(ReminderActivity reminderactivity) {
		activity = reminderactivity;
	}

	@Override
	public void onClick(View view) {
		long dateTimeMillis = ((DateTimePicker) activity.dialog
				.findViewById(R.id.datetimepicker)).getDateTimeMillis();
		long now = Calendar.getInstance().getTimeInMillis();
		String s = ((EditText) activity.dialog.findViewById(R.id.edit))
				.getText().toString();

		ReminderDb reminderDb = new ReminderDb(activity);
		reminderDb.open();
		// Passes the typed text, the current time and the picked date-time, in that order, and
		// closes the database right after the insert.
		reminderDb.insertReminder(s, now, dateTimeMillis);
		reminderDb.close();
		// A duration of 0 is Toast.LENGTH_SHORT.
		Toast.makeText(activity, "Reminder successfully set ", 0).show();
		activity.dialog.dismiss();
		// Reloading after the insert lets the list show the new row.
		activity.loadReminders();
	}
}
