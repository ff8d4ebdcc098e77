/*
 * Logs eaten food and burned calories as rows of one table, phpdb, where category 0 marks intake
 * and category 1 marks burning. Three insert methods fill the table and the two recent lists
 * return up to ten distinct past entries each. The getDaily and getMonthly methods mostly return a
 * one-row cursor holding the SUM of one column; the others list the day's entries or group a month
 * by datetimestamp. Daily methods select rows by the millisecond timestamp column within the local
 * calendar day of the given time, while monthly methods match the text column datetimestamp
 * through strftime, so an entry needs both columns set consistently to appear in both views.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import org.joda.time.DateMidnight;

public class NutritionLogDb {

	private SQLiteDatabase database;
	private NutritionLogDbHelper dbHelper;
	private Context context;

	public NutritionLogDb(Context c) {
		context = c;
		dbHelper = new NutritionLogDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Values are stored as passed; numberOfServings goes to its own column and does not scale
	 * calories or nutrients here. Returns the new row id or -1.
	 */
	public long insertFoodEntry(double calories, long timestamp, String dateTimeStamp,
			String name, String servingUnit, int servingSize, double numberOfServings,
			double totalFat, double saturated, double polySat, double monoSat,
			double transFat, double cholesterol, double sodium, double potassium,
			double totalCarbs, double dietaryFiber, double sugars, double protein,
			int vitA, int vitC, int calcium, int iron) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("calories", calories);
		contentValues.put("timestamp", timestamp);
		contentValues.put("datetimestamp", dateTimeStamp);
		contentValues.put("name", name);
		contentValues.put("servingunit", servingUnit);
		contentValues.put("servingsize", servingSize);
		contentValues.put("numberofservings", numberOfServings);
		contentValues.put("totalfat", totalFat);
		contentValues.put("saturated", saturated);
		contentValues.put("polysat", polySat);
		contentValues.put("monosat", monoSat);
		contentValues.put("transfat", transFat);
		contentValues.put("cholesterol", cholesterol);
		contentValues.put("sodium", sodium);
		contentValues.put("potassium", potassium);
		contentValues.put("totalcarbs", totalCarbs);
		contentValues.put("dietaryfiber", dietaryFiber);
		contentValues.put("sugars", sugars);
		contentValues.put("protein", protein);
		contentValues.put("vitA", vitA);
		contentValues.put("vitC", vitC);
		contentValues.put("calcium", calcium);
		contentValues.put("iron", iron);
		// If a food is consumed, its category should be 0;
		contentValues.put("category", 0);

		return database.insert("phpdb", null, contentValues);
	}
	
	/**
	 * Any category other than 0 is stored as 1, so 0 records added calories while 2 or -1 record
	 * burned ones. The name begins with "Quick entry", which is how getRecentExercises and
	 * getRecentFoods leave these rows out; nutrient columns stay NULL, so the nutrient sums skip
	 * them.
	 */
	public long insertQuickEntry(int calories, long timestamp, String dateTimeStamp, int category) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("timestamp", timestamp);
		contentValues.put("datetimestamp", dateTimeStamp);
		contentValues.put(("calories"), calories);
		if (category == 0) {
			contentValues.put("category", 0);
			contentValues.put("name", "Quick entry - Added calories");
		}		
		else {
			contentValues.put("category", 1);
			contentValues.put("name", "Quick entry - Burned calories");
		}
	
		return database.insert("phpdb", null, contentValues);
	}
		
	/**
	 * minutes and multiplier are stored so getRecentExercises can hand them back for a repeat
	 * entry; category 1 places the row in the burned-calorie sums.
	 */
	public long insertExerciseEntry(int calories, long timestamp, String dateTimeStamp,
			String name, int minutes, double multiplier) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("calories", calories);
		contentValues.put("timestamp", timestamp);
		contentValues.put("datetimestamp", dateTimeStamp);
		contentValues.put("name", name);
		contentValues.put("minutes", minutes);
		contentValues.put("category", 1);
		contentValues.put("multiplier", multiplier);

		return database.insert("phpdb", null, contentValues);
	}

	/**
	 * DISTINCT applies to the whole selected tuple, so one exercise logged once for 30 and once
	 * for 45 minutes yields two rows, and LIMIT 10 counts these distinct rows. Rows named "Quick
	 * entry…" and rows with a NULL name are excluded.
	 */
	public Cursor getRecentExercises() {

		return database.rawQuery("SELECT distinct name, calories, minutes, multiplier"
				+ " from phpdb where category=1 AND " + "name NOT LIKE 'Quick entry%' AND "
				+ "name IS NOT NULL order by timestamp desc LIMIT 10", new String[] {});

	}

	/**
	 * Same filtering for category 0; a food logged with a different calories or serving size
	 * counts as a separate row among the ten.
	 */
	public Cursor getRecentFoods() {
		
		return database.rawQuery("SELECT distinct name, calories, servingsize, servingunit,"
				+ " protein, totalfat, totalcarbs from phpdb where category=0 AND "
				+ "name NOT LIKE 'Quick entry%' AND name IS NOT NULL ORDER BY timestamp desc "
				+ "LIMIT 10", new String[] {});
	}

	public Cursor getTestRecords(String date) {
		return database.rawQuery(
				"SELECT * " + "from phpdb where timestamp like '%Test%'", new String[] {});
	}

	public NutritionLogDb open() {
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * True only if a row with that _id existed and was removed.
	 */
	public boolean deleteEntry(long rowId) {
		return database.delete("phpdb", "_id" + "=" + rowId, null) > 0;
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * The daily queries bound the day as two instants from DateMidnight: the value of getMillis() and the value
	 * after plusDays(1).getMillis(). Both comparisons are strict, so a row whose timestamp equals either bound is
	 * left out. SUM returns a single row holding NULL when no rows match.
	 */
	public Cursor getDailyCalories(long date) {

		// dt.getTime() gives back date unchanged, so initialTime equals the argument and the Date
		// step does not alter the bounds.
		Date dt = new Date(date);
		long initialTime = dt.getTime();
		// DateMidnight uses the default time zone: an input at 14:30 local time yields that day's
		// 00:00 and, after plusDays(1), the next day's 00:00, 86,400,000 ms later on a day without
		// a clock change.
		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		// Only category 0 rows count, which covers food entries and quick added calories.
		return database.rawQuery("SELECT SUM(calories)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Sums category 1 rows, so exercise entries and quick burned entries both count; the bounds
	 * work as in getDailyCalories.
	 */
	public Cursor getDailyBurnedCalories(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(calories)" + " FROM phpdb WHERE category=1" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Quick entries are category 0 but leave totalfat NULL, and SUM skips NULLs, so only food
	 * entries add to the total.
	 */
	public Cursor getDailyFat(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(totalfat)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}
	
	/**
	 * No category filter here; exercise and quick rows carry NULL totalcarbs and add nothing.
	 * strftime yields a value only when datetimestamp is in a form SQLite's date functions parse,
	 * such as YYYY-MM-DD HH:MM:SS, and yearMonth must be given as YYYY-MM with a zero-padded
	 * month.
	 */
	public Cursor getMonthlyCarbs(String yearMonth) {

		return database.rawQuery("SELECT SUM(totalcarbs) "
				+ "FROM phpdb WHERE strftime('%Y-%m',datetimestamp)=?",
				new String[] { yearMonth });
	}
	
	/**
	 * Same day window as getDailyCalories; quick entries add nothing since their totalcarbs is
	 * NULL.
	 */
	public Cursor getDailyCarbs(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(totalcarbs)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Sums the saturated column; the day bounds are computed exactly as in getDailyCalories.
	 */
	public Cursor getDailySaturatedFat(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(saturated)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Column polysat holds the polySat argument of insertFoodEntry.
	 */
	public Cursor getDailyPolyFat(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(polysat)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Column monosat holds the monoSat argument of insertFoodEntry.
	 */
	public Cursor getDailyMonoFat(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(monosat)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyTransFat(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(transfat)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyCholesterol(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(cholesterol)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailySodium(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(sodium)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}
	
	/**
	 * Groups on the exact datetimestamp text, so one row comes back per distinct value; if that
	 * text carries a time of day, entries on the same date form separate groups. No category
	 * filter, so category 1 calories add into the same SUM as intake. timestamp is not aggregated,
	 * and SQLite takes it from one row of each group.
	 */
	public Cursor getMonthlyDailyCalories(String yearMonth) {

		return database.rawQuery("SELECT datetimestamp, timestamp, SUM(calories) "
				+ "FROM phpdb WHERE strftime('%Y-%m', datetimestamp)=? "
				+ "GROUP BY datetimestamp", new String[] { yearMonth });
	}
	
	/**
	 * Like getMonthlyCarbs: no category filter, and NULL totalfat on quick and exercise rows adds
	 * nothing.
	 */
	public Cursor getMonthlyFat(String yearMonth) {

		return database.rawQuery("SELECT SUM(totalfat)" + " FROM phpdb WHERE strftime('%Y-%m', datetimestamp)=?" ,
				new String[] { yearMonth});
	}
	
	/**
	 * No category filter; rows without a protein value add nothing to the SUM.
	 */
	public Cursor getMonthlyProtein(String yearMonth) {

		return database.rawQuery("SELECT SUM(protein)" + " FROM phpdb WHERE strftime('%Y-%m', datetimestamp)=?",
				new String[] { yearMonth});
	}

	public Cursor getDailyPotassium(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(potassium)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Sums dietaryfiber, the column insertFoodEntry fills from dietaryFiber.
	 */
	public Cursor getDailyFiber(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(dietaryfiber)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * Sums the sugars column, filled from the sugars argument of insertFoodEntry.
	 */
	public Cursor getDailySugar(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(sugars)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyProtein(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(protein)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * vitA, vitC, calcium and iron are inserted as ints, so these sums come back as integers; read
	 * them with getInt or getLong.
	 */
	public Cursor getDailyVitaminA(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(vitA)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyVitaminC(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(vitC)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyCalcium(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(calcium)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	public Cursor getDailyIron(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT SUM(iron)" + " FROM phpdb WHERE category=0" + " AND timestamp > "
				+ thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}

	/**
	 * _id is selected, which lets a row be passed to deleteEntry and lets the cursor back a
	 * CursorAdapter, which requires that column. Quick added-calorie rows also match and have NULL
	 * servingsize and servingunit.
	 */
	public Cursor getDailyFoodEntries(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT _id, name, servingsize, servingunit, calories"
				+ " FROM phpdb WHERE category=0" + " AND timestamp > " + thisDayInMillis + " AND timestamp < " + tomorrowInMillis,
				new String[] {});
	}

	/**
	 * Category 1 also matches quick burned entries, whose minutes column is NULL.
	 */
	public Cursor getDailyExerciseEntries(long date) {

		Date dt = new Date(date);
		long initialTime = dt.getTime();

		long thisDayInMillis = (new DateMidnight(initialTime)).getMillis();
		long tomorrowInMillis = (new DateMidnight(initialTime)).plusDays(1).getMillis();

		return database.rawQuery("SELECT _id, name, minutes, calories" + " FROM phpdb WHERE category=1"
				+ " AND timestamp > " + thisDayInMillis + " AND timestamp < " + tomorrowInMillis, new String[] {});
	}
}
