/*
 * Lists the foods logged most recently and offers a popup whose single action adds one serving of
 * the chosen food to the diary for refDate. onCreate reads every cursor row from NutritionLogDb
 * into FoodItem objects in entries, then closes the database. The adapter and addToDiary then work
 * only from that list. After adding, the screen opens the Daily view of PhpHomeActivity for the
 * same day and finishes.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Lists the foods added most recently; a food's popup adds one serving of it to the diary for the
 * day given as "refdate".
 */
public class PhpRecentFoodActivity extends Activity {

	private ListView listView;
	long refDate;
	ArrayList<FoodItem> entries = new ArrayList<FoodItem>();
	ContactAdapter adapter;
	int position;

	/**
	 * Gives the day of the millisecond time as a four-digit year, two-digit month and two-digit
	 * day joined by hyphens, in the device's default time zone; addToDiary stores it beside the
	 * raw refDate.
	 */
	private String formatDate(long dt) {
		Date date = new Date(dt);
		Calendar cal = new GregorianCalendar();
	    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
	    newFormat.setCalendar(cal);
	    cal.setTime(date);
	    return newFormat.format(date);
	}

	/**
	 * Adds one serving (the 1.0 argument) of entries[index] with its calories, fat, carbs and
	 * protein, and zero for every other nutrient; index must be a valid position in entries.
	 */
	public void addToDiary(int index) {
		FoodItem food = entries.get(index);
		NutritionLogDb nutritionDb = new NutritionLogDb(this);
		nutritionDb.open();
		nutritionDb.insertFoodEntry(food.getFoodCalories(), refDate, formatDate(refDate), food.getName(),
				food.getServingUnit(), Integer.parseInt(food.getServingSize()), 1.0, food.getFat(), 0, 0, 0, 0,
				0, 0, 0, food.getCarbs(), 0, 0, food.getProtein(), 0, 0, 0, 0);
		nutritionDb.close();

		// Then shows the Daily view for the same refDate and finishes this screen, so Back does
		// not return to the list.
		Intent intent = new Intent(this, PhpHomeActivity.class);
		intent.putExtra("default", "Daily");
		intent.putExtra("refdate", refDate);
		startActivity(intent);
		this.finish();
	}

	public void onClick(View v) {
		 Intent intent = new Intent(this,PhpCluzeeActivity.class);
		 overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
   		 startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpfrequentexercise);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras, or without a refdate extra, refDate stays 0, the epoch.
			refDate = extras.getLong("refdate");
		}

		listView = (ListView) findViewById(R.id.ListView01);
		NutritionLogDb nutritionDb = new NutritionLogDb(this);
		nutritionDb.open();
		// columns: name, calories, servingsize, servingunit, protein, totalfat, totalcarbs
		Cursor cursor = nutritionDb.getRecentFoods();
		// An empty cursor leaves entries empty, and the list shows no rows.
		if (cursor.moveToFirst()) {
			do {
				FoodItem foodItem = new FoodItem();
				foodItem.setName(cursor.getString(0));
				foodItem.setFoodCalories(cursor.getDouble(1));
				foodItem.setServingSize(cursor.getInt(2));
				foodItem.setServingUnit(cursor.getString(3));
				foodItem.setProtein(cursor.getDouble(4));
				foodItem.setFat(cursor.getDouble(5));
				foodItem.setCarbs(cursor.getDouble(6));
				// Row text is size, unit and calories cut to an int: size 2, unit cup and 150.7
				// calories read 2 cup Calories: 150.
				foodItem.setDescription(cursor.getInt(2) + " " + cursor.getString(3) + " Calories: " + (int) cursor.getDouble(1));
				entries.add(foodItem);
			} while (cursor.moveToNext());
		}
		nutritionDb.close();
		adapter = new ContactAdapter(this, entries);
		listView.setAdapter(adapter);

		// The popup holds this single action, at index 0.
		ActionItem qaItem = new ActionItem();
		qaItem.setTitle("Add to Diary");
	    qaItem.setIcon(getResources().getDrawable(R.drawable.quickadd));

	    QuickAction quickAction = new QuickAction(this);
	    quickAction.addActionItem(qaItem);

	    quickAction.a(new RecentFoodActionListener(this));
	    quickAction.a(new RecentFoodDismissListener(this));

		listView.setOnItemClickListener(new RecentFoodItemClickListener(this, quickAction));
	}
}
