/*
 * Opens the "pkgtracker" SQLite database at schema version 3, and its onCreate runs no statements.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PackageDbHelper extends SQLiteOpenHelper {

	PackageDbHelper(final Context context) {
		super(context, "pkgtracker", null, 3);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
			final int newVersion) {
		// Runs when the stored database is older than version 3. It drops allnewtable if that
		// table is present and then calls onCreate.
		Log.w("PkgTrackerDBHelper", "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS allnewtable");
		onCreate(db);
	}
}
