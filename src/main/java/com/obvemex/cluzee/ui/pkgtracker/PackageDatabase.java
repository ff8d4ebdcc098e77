/*
 * Stores tracked packages in the "packages" table and reads back recent ones. open() must run
 * before insertPackage or getRecentPackages, because database stays null until then. close()
 * releases the helper's connection.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PackageDatabase {
	private final Context context;
	private PackageDbHelper helper = null;
	private SQLiteDatabase database;

	public PackageDatabase(final Context c) {
		this.context = c;
		helper = new PackageDbHelper(context);
	}

	public long insertPackage(final String carrier,
			final String trackingnumber, final long timestamp) {
		final ContentValues cv = new ContentValues();
		cv.put("carrier", carrier);
		cv.put("trackingnumber", trackingnumber);
		cv.put("timestamp", timestamp);
		// Returns the new row id, or -1 if the insert fails.
		return database.insert("packages", null, cv);
	}

	public PackageDatabase open() {
		database = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public Cursor getRecentPackages() {
		// Yields at most five distinct carrier and tracking number pairs, newest timestamp first.
		return database
				.rawQuery(
						"SELECT distinct carrier, trackingnumber from packages order by timestamp desc LIMIT 5",
						new String[] {});
	}
}
