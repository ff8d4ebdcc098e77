package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class StocksDbHelper extends SQLiteOpenHelper {

	StocksDbHelper(Context context) {
		// Schema version 3; when a device holds a lower version, onUpgrade runs before the helper
		// hands out a database.
		super(context, "stocks", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Nothing ships this database, so its table is made here.
		db.execSQL("CREATE TABLE stocks (_id INTEGER PRIMARY KEY AUTOINCREMENT, symbol TEXT, name TEXT)");
		// A few listed companies, so that the portfolio builder finds stocks to add.
		String[][] listed = { { "AAPL", "Apple Inc" }, { "MSFT", "Microsoft Corporation" }, { "GOOG", "Alphabet Inc" },
				{ "AMZN", "Amazon.com Inc" }, { "BA", "Boeing Company" }, { "F", "Ford Motor Company" },
				{ "MCD", "McDonalds Corporation" }, { "WMT", "Walmart Inc" } };
		for (String[] stock : listed) {
			db.execSQL("INSERT INTO stocks (symbol, name) VALUES (?, ?)", stock);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("StocksDBHelper", "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		
		// allnewtable and stocks are dropped before onCreate runs again, and any data in them is lost on
		// upgrade.
		db.execSQL("DROP TABLE IF EXISTS allnewtable");
		db.execSQL("DROP TABLE IF EXISTS stocks");
		onCreate(db);
		
	}
}
