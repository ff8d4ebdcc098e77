package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the trips with their flights, hotels, cars and parking ("tripsummary"), which the trip screens copy from the assets on first use.
 */
class TripDbHelper extends SQLiteOpenHelper {
	/**
	 * A copied file whose stored version is below this one gets onUpgrade on open, which leaves
	 * the trip tables as they are.
	 */
	private static final int DATABASE_VERSION = 3;

	TripDbHelper(Context context) {
		super(context, "tripsummary", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
