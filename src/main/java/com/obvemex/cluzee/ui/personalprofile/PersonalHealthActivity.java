package com.obvemex.cluzee.ui.personalprofile;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Shows and saves the calorie goal and weight held in the profile database.
 */
public class PersonalHealthActivity extends Activity {

	String pendingValue = "";

	/**
	 * Overwrites the database file with the bundled asset; the read loop stops at end of stream.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		// Open the bundled db as the input stream
		InputStream myInput = this.getBaseContext().getAssets()
				.open("pdp1");

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(
				"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
		// Transfer bytes from the input file to the output file
		byte[] buffer = new byte[ 1024 ];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * A null cursor or a missing value shows "0" in that field.
	 */
	public void showHealthValues(Cursor cursor) {
		// Initialize variable that will accept the calories
		String calorieGoal = "0";
		// Initialize variable that will accept the weight
		String weight = "0";
		if (cursor != null) {

			int calorieIndex = cursor.getColumnIndex("caloriedailygoal");
			int weightIndex = cursor.getColumnIndex("weight");

			// Start from the first row
			if (cursor.moveToFirst()) {
				// Missing values keep the default
				if (cursor.getString(calorieIndex) != null) {
					calorieGoal = cursor.getString(calorieIndex);
				}

				if (cursor.getString(weightIndex) != null) {

					weight = cursor.getString(weightIndex);
				}

			}
		}
		// Initialize control variables of layout
		EditText caloriesInput;
		caloriesInput = (EditText) this.findViewById(R.id.calories);
		EditText weightInput;
		weightInput = (EditText) this.findViewById(R.id.weight);
		// Show calorie goal and weight on the screen
		caloriesInput.setText(calorieGoal);
		weightInput.setText(weight);

	}

	// Shows the stored calorie goal of each profile row
	public void cancel(View view) {

		// Open the profile database
		ProfileDatabase myprofile = new ProfileDatabase(this);
		myprofile.reopen();

		// Query all records from the table profile
		Cursor cursor = myprofile.getAllProfiles();

		boolean success = false;
		// An empty table gives false here and no toast is shown.
		success = cursor.moveToFirst();

		if (success == true) {

			do {

				if (cursor.getString(3) != null) {
					// Only a value that passes the check is shown.
					boolean typecheck = org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(3));
					if (typecheck == true) {
						Toast.makeText(this,
								"Calorie Goal is: " + cursor.getString(3),

								Toast.LENGTH_SHORT).show();
					}
				}

			}

			while (cursor.moveToNext());
		}

		// Close the database
		myprofile.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.personaldigitalprofile_health);
		// Create the databases folder if not created
		File file = new File("/data/data/com.obvemex.cluzee.ui/databases");
		file.mkdirs();
		// Show a message if no files are available
		String[] s = file.list();
		if (s == null) {
			System.out.println("There are no files");
		} else {
			for (String e : s) {
			}
		}

		// Copy the bundled database from assets on first run
		boolean copyFailed = false;
		try {
			File tempFile = new File(
					"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			// Copy happens only when the file is absent, so an existing database is kept.
			if (!tempFile.exists()) {
				// An empty file is created before copying; if the copy throws, that file is
				// deleted and the database is not opened below, so a later start copies again.
				boolean result = tempFile.createNewFile();
				if (result) {
					try {
						this.copyDatabaseFromAssets();
					} catch (IOException e) {
						tempFile.delete();
						copyFailed = true;
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");

				}
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (copyFailed) {
			return;
		}

		// Open the profile database
		ProfileDatabase myprofile = new ProfileDatabase(this);
		myprofile.reopen();

		// Query all records from the table profile
		Cursor cursor = myprofile.getAllProfiles();

		boolean success = false;
		success = cursor.moveToFirst();

		// Initialize calls to the method to display the values
		if (success == true) {
			// Each pass calls showHealthValues, which always shows the first row.
			int position = 0;
			do {
				showHealthValues(cursor);
			} while (cursor.moveToPosition(++position));
		}
		// Close the database
		myprofile.close();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// Save the values of calorie goal and weight
	public void save(View view) {
		// Use a hashmap to save the values
		HashMap<String, String> profi = new HashMap<String, String>();
		EditText caloriesInput;
		EditText weightInput;
		// Read EditText calories from the input field

		caloriesInput = (EditText) this.findViewById(R.id.calories);
		// Read EditText weight from the input field
		weightInput = (EditText) this.findViewById(R.id.weight);

		// Nothing is saved unless the calorie input passes the check
		boolean typecheck = false;
		// A missing calorie field or a value that fails the check saves nothing and shows no
		// message.
		if (caloriesInput != null) {
			typecheck = org.apache.commons.lang3.StringUtils.isNotBlank(caloriesInput.getText().toString());
		}
		if (typecheck == false) {
			return;
		}

		// Open the object reference pointing to the database
		ProfileDatabase profile = new ProfileDatabase(this);
		profile.reopen();
		// Put the input field values as key/value pairs
		profi.put("caloriedailygoal", caloriesInput.getText().toString());
		profi.put("weight", weightInput.getText().toString());

		// Update all the fields in the table with the values
		profile.updateFields(profi);
		// Close the database
		profile.close();
		Toast.makeText(this, "Health settings saved successfully",
				Toast.LENGTH_SHORT).show();
	}
}
