/*
 * Takes the text and date-time from ReminderManagerActivity's dialog, inserts them as a new
 * reminder, confirms with a toast, closes the dialog and reloads the list.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class ReminderManagerSaveClickListener implements android.view.View.OnClickListener {
	final ReminderManagerActivity activity;

	ReminderManagerSaveClickListener(ReminderManagerActivity remindermanageractivity) {
		activity = remindermanageractivity;
	}

	@Override
	public void onClick(View view) {
		long dateTimeMillis = ((DateTimePicker) activity.dialog.findViewById(R.id.datetimepicker)).getDateTimeMillis();
		long now = Calendar.getInstance().getTimeInMillis();
		String s = ((EditText) activity.dialog.findViewById(R.id.edit)).getText().toString();

		ReminderDb reminderDb = new ReminderDb(activity);
		reminderDb.open();
		// Passes the typed text, the current time and the picked date-time, in that order, and
		// closes the database right after.
		reminderDb.insertReminder(s, now, dateTimeMillis);
		reminderDb.close();
		Toast.makeText(activity, "Reminder successfully set ", 0).show();
		activity.dialog.dismiss();
		activity.loadReminders();
	}

}
