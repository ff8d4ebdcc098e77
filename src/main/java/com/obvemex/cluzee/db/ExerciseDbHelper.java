/*
 * Opens the SQLite database file named "myexercises" at schema version 3 for ExerciseDb; both
 * lifecycle hooks have empty bodies, so opening runs no schema statements.
 */
package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ExerciseDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 3;

	ExerciseDbHelper(Context context) {
		super(context, "myexercises", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
