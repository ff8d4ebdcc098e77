/*
 * Opens the "cluzeerecengine" database at version 3 for RecEngineDb. onCreate has an empty body;
 * onUpgrade, run by SQLiteOpenHelper when the stored version is lower, logs a warning, drops
 * allnewtable if present and then calls onCreate.
 */
package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * This is the DB helper class for the recommendation engine database
 */
class RecEngineDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 3;

	RecEngineDbHelper(Context context) {
		super(context, "cluzeerecengine", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Log the version upgrade.
		Log.w("RecEngineDBHelper", "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS allnewtable");
		onCreate(db);

	}
}
