package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the user's own foods ("myfoods"), which the food screens copy from the assets on first use.
 */
class FoodDbHelper extends SQLiteOpenHelper {
	/**
	 * A copied file whose stored version is below this one gets onUpgrade on open, which changes
	 * nothing.
	 */
	private static final int DATABASE_VERSION = 3;

	FoodDbHelper(Context context) {
		super(context, "myfoods", null, DATABASE_VERSION);
	}

	/**
	 * The tables come from the asset copy, so nothing is created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
