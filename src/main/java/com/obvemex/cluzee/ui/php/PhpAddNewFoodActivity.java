/*
 * Lets the user define a custom food with serving size and unit, calories, and optional fat,
 * protein and carbs. onCreate reads the reference day and, on first run, copies the bundled
 * "myfoods" database from assets to its database path. submit checks the required fields, parses
 * the numbers, inserts one row through FoodDb, and opens PhpFoodHomeActivity on its "My Foods"
 * view with the same day.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.FoodDb;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

public class PhpAddNewFoodActivity extends Activity {
	String description = "";
	String servingUnit = "";

	/**
	 * The numeric fields keep their last parsed values, so an optional field left empty reuses the
	 * previous value, which is 0 at first.
	 */
	int servingSize;
	int calories;
	int fat;
	int protein;
	int carbs;

	long refDate;

	/**
	 * Copies the asset in 1 KB chunks until read reports end of stream, into the same path
	 * onCreate checks for.
	 */
	private void copyFoodsDatabase() throws IOException {
		InputStream is = getBaseContext().getAssets().open("myfoods");

		OutputStream os = new FileOutputStream(
				getDatabasePath("myfoods").getPath());

		byte[] buffer = new byte[1024];
		int length;

		while ((length = is.read(buffer)) > 0) {

			os.write(buffer, 0, length);
		}

		os.flush();
		os.close();
		is.close();

	}

	/**
	 * Does not finish, so this form stays on the back stack.
	 */
	public void cancel(View view) {
		Intent intent = new Intent(this, PhpHomeActivity.class);
		intent.putExtra("refdate", refDate);
		intent.putExtra("default", "Daily");
		startActivity(intent);
	}

	public void onClick(View view) {
		Intent intent = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

		startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpaddnewfoodactivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
			refDate = extras.getLong("refdate");

		File f = new File("/data/data/com.obvemex.cluzee.ui/databases");
		f.mkdirs();

		String[] files = f.list();

		if (files == null) {
			System.out.println("There are no files");
		} else {
			for (int i = 0; i < files.length; i++) {
				files[i].toString();
			}
		}
		// Copy the bundled database out of the assets on first run

		try {
			File newFile = new File(
					getDatabasePath("myfoods").getPath());
			// The copy runs only when the file is missing. The delete on failure lets a later
			// onCreate retry.
			if (!newFile.exists()) {
				// File does not exist, need to create it
				if (newFile.createNewFile()) {
					try {
						copyFoodsDatabase();
					} catch (IOException e) {
						newFile.delete();
						throw e;
					}
					// copy the database
				} else {
					// File was not created successfully
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void submit(View view) {
		// The R.id.weight field holds the food description on this form.
		EditText evtext = (EditText) findViewById(R.id.weight);
		EditText evtext3 = (EditText) findViewById(R.id.servicesize);
		EditText evtext5 = (EditText) findViewById(R.id.servingunit);
		EditText evtext7 = (EditText) findViewById(R.id.calories);
		EditText evtext9 = (EditText) findViewById(R.id.fat);
		EditText evtext11 = (EditText) findViewById(R.id.protein);
		EditText evtext13 = (EditText) findViewById(R.id.carbs);

		// Description, serving size, serving unit and calories must be non-blank. Fat, protein and
		// carbs may be left empty.
		if (!(StringUtils.isNotBlank(evtext.getText().toString())
				&& StringUtils.isNotEmpty(evtext.getText().toString())
				&& StringUtils.isNotEmpty(evtext3.getText().toString())
				&& StringUtils.isNotBlank(evtext3.getText().toString())
				&& StringUtils.isNotEmpty(evtext5.getText().toString())
				&& StringUtils.isNotBlank(evtext5.getText().toString())
				&& StringUtils.isNotEmpty(evtext7.getText().toString())
				&& StringUtils.isNotBlank(evtext7.getText().toString()))) {
			Toast.makeText(
					getApplicationContext(),
					"Description, Serving Size and Calories cannot be blank",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (evtext.getText().toString().length() != 0)
			description = evtext.getText().toString();

		if (evtext5.getText().toString().length() != 0)
			servingUnit = evtext5.getText().toString();

		// The check above ensures the text is non-blank, not that it is numeric. Integer.valueOf
		// throws NumberFormatException on text such as "1.5".
		if (evtext3.getText().toString().length() != 0)
			servingSize = Integer.valueOf(evtext3.getText().toString());

		if (evtext7.getText().toString().length() != 0)
			calories = Integer.valueOf(evtext7.getText().toString());

		if (evtext9.getText().toString().length() != 0)
			fat = Integer.valueOf(evtext9.getText().toString());

		if (evtext11.getText().toString().length() != 0)
			protein = Integer.valueOf(evtext11.getText().toString());

		if (evtext13.getText().toString().length() != 0)
			carbs = Integer.valueOf(evtext13.getText().toString());

		FoodDb nld = new FoodDb(this);

		nld.open();

		// Only serving size, unit, calories, description, fat, carbs and protein carry input, and
		// every other positional argument is 0. For example, 100, "g", 250, fat 10, carbs 30 and
		// protein 5 fill those slots.
		nld.insertFood(servingSize, servingUnit, calories, description, fat,
				0, 0, 0, 0, 0, 0, 0, carbs, 0, 0, protein, 0, 0, 0, 0);

		nld.close();

		// This activity is not finished before the food list opens.
		Intent intent = new Intent(this, PhpFoodHomeActivity.class);
		intent.putExtra("refdate", refDate);
		intent.putExtra("default", "My Foods");
		startActivity(intent);

	}

}
