package com.obvemex.cluzee.ui.misc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the title and start time of every event in the device calendar.
 */
class CalendarReader {

	static void read(Context context) {
		// Reading this provider requires the READ_CALENDAR permission. The query returns null when
		// no calendar provider answers.
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
				new String[] { "title", "dtstart" }, null, null, null);
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			// dtstart is logged as raw milliseconds since the epoch; a missing title shows as
			// "null".
			Log.i("CalendarReader", cursor.getString(0) + " " + cursor.getLong(1));
		}
		cursor.close();
	}
}
