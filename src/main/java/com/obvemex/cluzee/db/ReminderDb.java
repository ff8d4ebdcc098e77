/*
 * Stores reminders, each a text with a creation time and an expiry time in milliseconds, in the
 * reminders table, and lists them all or only those expiring today. The constructor builds only
 * the helper, so open() must run before any other call; close() closes the helper's handle.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import org.joda.time.DateMidnight;

public class ReminderDb {

	private SQLiteDatabase database;
	private ReminderDbHelper dbHelper;
	private final Context context;

	public ReminderDb(Context context) {
		this.context = context;
		dbHelper = new ReminderDbHelper(this.context);
	}

	public long insertReminder(String remindertext, long timestamp, long expdatetime) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("remindertext", remindertext);
		contentValues.put("timestamp", timestamp);
		contentValues.put("expdatetime", expdatetime);
		return database.insert("reminders", null, contentValues);
	}

	public ReminderDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean deleteReminder(long rowId) {
		return database.delete("reminders", "_id" + "=" + rowId, null) > 0;
	}

	/**
	 * Overwrites all three columns of the row; returns true when a row with that id was found.
	 */
	public boolean updateReminder(long rowId, String remindertext, long timestamp, long expdatetime) {
		ContentValues cv = new ContentValues();
		cv.put("remindertext", remindertext);
		cv.put("timestamp", timestamp);
		cv.put("expdatetime", expdatetime);
		int update = database.update("reminders", cv, "_id=" + rowId, null);
		if (update > 0) {
			return true;

		}
		return false;
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Sorted by expdatetime ascending, so the soonest expiry comes first.
	 */
	public Cursor getAllReminders() {

		return database.rawQuery("SELECT * from reminders order by expdatetime", new String[] {});
	}

	/**
	 * Selects reminders whose expdatetime falls strictly between the two DateMidnight bounds built from the
	 * no-argument constructor. dt and initialTime are not used in the query.
	 */
	public Cursor getUpcomingReminders() {

		Date dt = new Date();
		long initialTime = dt.getTime();

		// new DateMidnight() takes the current time in the default zone; at 14:30 local this gives
		// today's 00:00 and tomorrow's 00:00, 86,400,000 ms apart unless the day has a clock
		// change.
		long thisDayInMillis = (new DateMidnight()).getMillis();
		long tomorrowInMillis = (new DateMidnight()).plusDays(1).getMillis();

		return database.rawQuery("SELECT * from reminders where expdatetime > " + thisDayInMillis + " AND "
				+ "expdatetime < " + tomorrowInMillis, new String[] {});
	}

}
