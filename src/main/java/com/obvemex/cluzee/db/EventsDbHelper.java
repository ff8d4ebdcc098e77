package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the demo's "events" database; nothing ships it, so onCreate makes its table.
 */
class EventsDbHelper extends SQLiteOpenHelper {
	/**
	 * On open, a stored version below this one calls onUpgrade, which leaves the events table as
	 * it is.
	 */
	private static final int DATABASE_VERSION = 3;

	EventsDbHelper(Context context) {
		super(context, "events", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when no "events" file exists yet. AUTOINCREMENT keeps _id from reusing ids of
		// deleted rows.
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
