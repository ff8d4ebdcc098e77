/*
 * Stores, reads, deletes and lists exercises, each a name with a calories-per-hour figure, in the
 * myexercises table of the database that ExerciseDbHelper opens. The constructor already opens a
 * writable handle, so open() only matters to reopen it after close(), which closes the helper and
 * its handle.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ExerciseDb {

	private SQLiteDatabase database;
	private ExerciseDbHelper dbHelper;
	private Context context;

	public ExerciseDb(Context c) {
		context = c;
		dbHelper = new ExerciseDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	public long insertExercise(String name, int caloriesPerHour) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("name", name);
		contentValues.put("caloriesperhour", caloriesPerHour);

		// Returns the new row id, or -1 if SQLite rejects the row.
		return database.insert("myexercises", null, contentValues);
	}

	public Cursor getExercise(int rowId) {

		return database.rawQuery(
				"SELECT _id, name, caloriesperhour " + "from myexercises where _id = " + rowId, new String[] {});
	}

	public ExerciseDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean deleteExercise(long rowId) {
		// True only when a row with that id existed and was removed.
		return database.delete("myexercises", "_id" + "=" + rowId, null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	public Cursor getAllExercises() {

		return database.query("myexercises", new String[] { "_id", "name", "caloriesperhour" }, null, null, null,
				null, null);
	}

}
