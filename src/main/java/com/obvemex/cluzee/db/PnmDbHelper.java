/*
 * Opens the "pnmdb" database at version 3 for NotesDb. onCreate runs no statements; onUpgrade,
 * which SQLiteOpenHelper calls when the stored version is below 3, logs a warning, drops the table
 * allnewtable if it exists and then calls onCreate.
 */
package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * This is the DB helper class for the notes database
 */
class PnmDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 3;

	PnmDbHelper(Context context) {
		super(context, "pnmdb", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Log the version upgrade.
		Log.w("PNMDBHelper", "Upgrading database from version " + oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS allnewtable");
		onCreate(db);

	}
}
