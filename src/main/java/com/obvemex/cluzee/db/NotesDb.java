/*
 * Adds, reads, updates, deletes and lists notes with a title, text, creation time and location in
 * the notes table of the pnmdb database. The constructor only builds the helper; the database
 * field stays null until open() runs, so open() must come before any other call, and close() ends
 * the handle again.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

public class NotesDb {

	private SQLiteDatabase database;
	private PnmDbHelper dbHelper;

	private final Context context;

	public NotesDb(Context ctx) {
		context = ctx;

		dbHelper = new PnmDbHelper(context);
	}

	public long insertNote(String title, String noteText, long timestamp, double latitude,
			double longitude) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("notetext", noteText);
		contentValues.put("timestamp", timestamp);
		contentValues.put("title", title);
		contentValues.put("longitude", longitude);
		contentValues.put("latitude", latitude);
		return database.insert("notes", null, contentValues);
	}

	public Cursor getNote(String rowId) {

		// A distinct query with moveToFirst already applied, so the caller can read columns at
		// once; when no row matches, moveToFirst returns false and the cursor is empty.
		Cursor cur = database.query(true, "notes", new String[] { "title", "notetext", "timestamp",
				"latitude", "longitude", "updatetimestamp" }, "_id=" + rowId, null, null, null,
				null, null);
		if (cur != null) {
			cur.moveToFirst();
		}
		return cur;
	}

	public NotesDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean deleteNote(long rowId) {
		return database.delete("notes", "_id" + "=" + rowId, null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	public Cursor getAllNotes() {

		return database.rawQuery("SELECT * from notes", new String[] {});
	}

	public boolean updateNote(long rowId, String title, String noteText) {

		ContentValues cv = new ContentValues();
		// updatetimestamp is set to the current time only here; insertNote leaves that column
		// unset.
		Calendar cal = Calendar.getInstance();
		long timestamp = cal.getTimeInMillis();
		cv.put("notetext", noteText);
		cv.put("updatetimestamp", timestamp);
		cv.put("title", title);
		int update = database.update("notes", cv, "_id=" + rowId, null);
		if (update > 0) {
			return true;

		}
		return false;
	}

}
