/*
 * Lets the user define a custom exercise with a description and calories. onCreate reads the
 * reference day and, on first run, copies the bundled "myexercises" database from assets to its
 * database path. submit requires both fields and stores the exercise in ExerciseDb with calories
 * negated. It then opens PhpExerciseHomeActivity on its "Custom" view with the same day.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ExerciseDb;
import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

public class PhpAddNewExerciseActivity extends Activity 
{
	int calories;
	String description = "";
	
	long refDate;
	
	/**
	 * Copies the asset in 1 KB chunks until read reports end of stream. The target path from
	 * getDatabasePath is the same file onCreate checks for.
	 */
	private void copyExercisesDatabase() throws IOException {

		InputStream is = getBaseContext().getAssets().open("myexercises");

		OutputStream os = new FileOutputStream(
				getDatabasePath("myexercises").getPath());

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
	public void cancel(View view) 
	{
		Intent intent = new Intent(this, PhpHomeActivity.class);
		intent.putExtra("refdate", refDate);
		intent.putExtra("default", "Daily");
		startActivity(intent);
	}
	
	public void onClick(View view)
	{
		Intent intent = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom,
				R.anim.hold);

		startActivity(intent);
	}
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpaddnewexerciseactivity);
		
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			refDate = extras.getLong("refdate");
		
		NutritionLogDb nld = new NutritionLogDb(this);

		nld.open();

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
		
		try 
		{
			// The copy runs only when the file is missing. Deleting it on failure lets the next
			// onCreate retry instead of keeping a partial database.
			File newFile = new File(getDatabasePath("myexercises").getPath());
			if (!newFile.exists()) 
			{
				// File does not exist, need to create it
				if (newFile.createNewFile()) 
				{
					try {
						copyExercisesDatabase();
					} catch (IOException e) {
						newFile.delete();
						throw e;
					}
					// copy the database
				} 
				else 
				{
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
	
	public void submit(View view) 
	{
		EditText evtext = (EditText) findViewById(R.id.desc);
		EditText evtext2 = (EditText) findViewById(R.id.calories);
		
		// isNotBlank already implies isNotEmpty. Whitespace-only input such as "  " is rejected
		// with a toast, and nothing is saved.
		if (!(StringUtils.isNotBlank(evtext.getText().toString()) && StringUtils.isNotEmpty(evtext.getText().toString())
				&& StringUtils.isNotEmpty(evtext2.getText().toString()) && StringUtils.isNotBlank(evtext2.getText().toString())))
		{
			Toast.makeText(getApplicationContext(),
					"Description and Calories cannot be blank", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		if (evtext.getText().toString().length() != 0)
			description = evtext.getText().toString();
		
		// Integer.valueOf throws NumberFormatException on text such as "12.5".
		if (evtext2.getText().toString().length() != 0)
			calories = Integer.valueOf(evtext2.getText().toString());
		
		ExerciseDb nld = new ExerciseDb(this);

		nld.open();

		// Calories are stored negated, so entering 300 saves -300.
		nld.insertExercise(description, -calories);

		nld.close();

		// Does not finish, so Back returns to this form.
		Intent intent = new Intent(this, PhpExerciseHomeActivity.class);
		intent.putExtra("refdate", refDate);
		intent.putExtra("default", "Custom");
		startActivity(intent);
	}

	
}
