/*
 * Holds records pairing a category name and rank with a business name and rank in the recengine
 * table, and finds them by id or by a substring of either name. The constructor builds only the
 * helper, so open() must be called before any query or write, since the database field is null
 * until then; close() closes the helper.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class RecEngineDb {

	private SQLiteDatabase database;
	private RecEngineDbHelper dbHelper;

	private final Context context;

	public RecEngineDb(Context ctx) {
		context = ctx;

		dbHelper = new RecEngineDbHelper(context);
	}

	public long insertRecord(String catname, double catrank, String busname, double busrank) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("catname", catname);
		contentValues.put("catrank", catrank);
		contentValues.put("busname", busname);
		contentValues.put("busrank", busrank);

		return database.insert("recengine", null, contentValues);
	}

	/**
	 * Logs the id at verbose level, then returns a distinct cursor already moved to its first row,
	 * empty if the id is absent.
	 */
	public Cursor getRecord(String rowId) {

		Log.v("RecEngineDBHelper", "Inside getRecord.. rowid is: " + rowId);
		Cursor cur = database.query(true, "recengine", new String[] { "catname", "catrank",
				"busname", "busrank" }, "_id=" + rowId, null, null, null, null, null);
		if (cur != null) {
			cur.moveToFirst();
		}
		return cur;
	}

	public RecEngineDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean updateRecord(long rowId, String catname, double catrank, String busname,
			double busrank) {

		ContentValues cv = new ContentValues();
		cv.put("catname", catname);
		cv.put("catrank", catrank);
		cv.put("busname", busname);
		cv.put("busrank", busrank);

		int update = database.update("recengine", cv, "_id=" + rowId, null);
		if (update > 0) {
			return true;

		}
		return false;
	}

	/**
	 * The term is wrapped in % and bound as an argument, so "pizza" becomes "%pizza%" and matches
	 * any catname containing it; SQLite LIKE ignores ASCII case by default, and a % or _ typed in
	 * the term also acts as a wildcard. searchByBusiness works the same way on busname.
	 */
	public Cursor searchByCategory(String category) {

		String[] proj = { "_id", "catname", "catrank", "busname", "busrank" };
		String selection = "catname LIKE ?";
		String[] selectionArgs = new String[] { "%" + category + "%" };
		return database.query("recengine", proj, selection, selectionArgs, null, null, null);

	}

	public Cursor searchByBusiness(String business) {

		String[] proj = { "_id", "catname", "catrank", "busname", "busrank" };
		String selection = "busname LIKE ?";
		String[] selectionArgs = new String[] { "%" + business + "%" };
		return database.query("recengine", proj, selection, selectionArgs, null, null, null);

	}

	public void close() {
		dbHelper.close();
	}

	public Cursor getAllRecords() {

		return database.rawQuery("SELECT * from recengine", new String[] {});
	}

}
