/*
 * Keeps a catalogue of foods with serving size, unit, calories and nutrient amounts in the myfoods
 * table, opened writable through FoodDbHelper when the object is built. Reads come back as cursors
 * whose column order differs between the single-row query and the list query, so callers that read
 * by index must follow the query they used. close() closes the helper and open() reopens the
 * handle.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FoodDb {

	private SQLiteDatabase database;
	private FoodDbHelper dbHelper;
	private Context context;

	public FoodDb(Context c) {
		context = c;
		dbHelper = new FoodDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Each argument goes into the column of the same name except sugars, which is stored in the
	 * column "sugar"; returns the new row id or -1.
	 */
	public long insertFood(int servingsize, String servingunit, int caloriesperserving, String name,
			int totalfat, int satfat, int polyfat, int monofat, int transfat, int cholesterol,
			int sodium, int potassium, int carbs, int fibers, int sugars, int protein, int vitA,
			int vitC, int calcium, int iron) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("servingsize", servingsize);
		contentValues.put("servingunit", servingunit);
		contentValues.put("caloriesperserving", caloriesperserving);
		contentValues.put("name", name);
		contentValues.put("totalfat", totalfat);
		contentValues.put("satfat", satfat);
		contentValues.put("polyfat", polyfat);
		contentValues.put("monofat", monofat);
		contentValues.put("transfat", transfat);
		contentValues.put("cholesterol", cholesterol);
		contentValues.put("sodium", sodium);
		contentValues.put("potassium", potassium);
		contentValues.put("carbs", carbs);
		contentValues.put("fibers", fibers);
		contentValues.put("sugar", sugars);
		contentValues.put("protein", protein);
		contentValues.put("vitA", vitA);
		contentValues.put("vitC", vitC);
		contentValues.put("calcium", calcium);
		contentValues.put("iron", iron);

		return database.insert("myfoods", null, contentValues);
	}

	public Cursor getFood(int rowId) {

		return database.rawQuery("SELECT _id, name, caloriesperserving, servingsize,"
				+ " servingunit, totalfat, protein, carbs from myfoods where _id = " + rowId,
				new String[] {});
	}

	public FoodDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public boolean deleteFood(long rowId) {
		return database.delete("myfoods", "_id" + "=" + rowId, null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Unlike getFood, name is column 0 and _id is column 4 here, so index-based reads written for
	 * one query do not fit the other.
	 */
	public Cursor getAllFoods() {

		return database.rawQuery("SELECT name, caloriesperserving, servingsize, servingunit,"
				+ " _id, totalfat, protein, carbs from myfoods", new String[] {});
	}

}
