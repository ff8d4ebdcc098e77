/*
 * Searches the stocks table for rows whose name or symbol contains a term. The constructor only
 * builds the helper, so open() must run before searchStocks; close() closes the helper.
 */
package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class StockDb {
	
	private final Context context;
	private StocksDbHelper dbHelper;
	private SQLiteDatabase database;
	
	public StockDb(Context context) {
		this.context = context;
		dbHelper = new StocksDbHelper(this.context);
	}
	
	public Cursor searchStocks(String searchstring) {
		
		// The same pattern is bound to both placeholders, so a term "ab" matches any row whose
		// name or symbol contains ab.
		String pattern = "%" + searchstring + "%";
		return database.rawQuery
		("SELECT * FROM stocks where name like ? OR symbol like ?", new String[] { pattern, pattern });
	}
	
	public StockDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}
	
	public void close() {
		dbHelper.close();
	}

}
