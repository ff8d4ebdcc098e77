package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The Class PhpExerciseCalcActivity.
 */
public class PhpExerciseCalcActivity extends Activity {

	/** The multiplier. */
	double multiplier = 0;
	
	/** The duration. */
	int duration = 1;
	
	/** The weight. */
	double weight = 150;
	
	/** The ref date. */
	long refDate;
	
	/** The exercise name. */
	String exerciseName = "";
	
	/** The calories per hour. */
	int caloriesPerHour = 0;

	/** The cluzee service. */
	CluzeeService cluzeeService;
	
	/** The service connection. */
	private ServiceConnection serviceConnection = new ExerciseCalcServiceConnection(
			this);

	/**
	 * Format date.
	 *
	 * @param datestamp the datestamp
	 * @return the string
	 */
	private String formatDate(long datestamp) {
		// Produces the ISO-style day string, e.g. "2024-03-05", stored with each diary entry; the
		// calendar is the default-zone GregorianCalendar.
		Date date = new Date(datestamp);
		Calendar cal = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setCalendar(cal);
		cal.setTime(date);
		return sdf.format(date);
	}

	/**
	 * Copy database.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void copyPhpDatabase() throws IOException
	{
	//Open your local db as the input stream
	   InputStream myInput = getBaseContext().getAssets().open("php");
	// Path to the just created empty db
	   String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/php";
	//Open the empty db as the output stream
	   OutputStream myOutput = new FileOutputStream(outFileName);
	//transfer bytes from the inputfile to the outputfile
	   byte[] buffer = new byte[1024];
	   int length;
	   // read returns -1 at end of stream, which ends the loop; a 0-byte read would also stop it
	   // early.
	   while ((length = myInput.read(buffer))>0)
	{
	   myOutput.write(buffer, 0, length);
	}
	//Close the streams
	   myOutput.flush();
	   // The streams are closed only on success; an IOException thrown mid-copy leaves both open
	   // and the target file partly written.
	   myOutput.close();
	   myInput.close();
	}
	
	/**
	 * Copy2 database.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void copyPdp1Database() throws IOException
	{
	//Open your local db as the input stream
	   InputStream myInput2 = getBaseContext().getAssets().open("pdp1");
	// Path to the just created empty db
	   String outFileName2 = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
	//Open the empty db as the output stream
	   OutputStream myOutput2 = new FileOutputStream(outFileName2);
	//transfer bytes from the inputfile to the outputfile
	   byte[] buffer2 = new byte[1024];
	   int length2;
	   // Same copy loop as the php asset; the target was created empty by onCreate just before
	   // this runs.
	   while ((length2 = myInput2.read(buffer2))>0)
	{
	   myOutput2.write(buffer2, 0, length2);
	}
	//Close the streams
	   myOutput2.flush();
	   myOutput2.close();
	   myInput2.close();
	}

	/**
	 * Bind cluzee service.
	 */
	void bindCluzeeService() {
		bindService(
				new Intent(PhpExerciseCalcActivity.this, CluzeeService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Cancel.
	 *
	 * @param view the view
	 */
	public void cancel(View view) {
		Intent i = new Intent(this, PhpHomeActivity.class);
		i.putExtra("default", "Daily");
		i.putExtra("refdate", refDate);
		startActivity(i);
		finish();
	}

	/**
	 * Opens the Cluzee screen.
	 *
	 * @param view the view
	 */
	public void onClick(View view) {
		Intent i = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom,
				R.anim.hold);
		startActivity(i);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpexercisecalcactivity);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing "multiplier" extra keeps the default 0, which is then stored with the
			// diary entry.
			if (extras.getString("multiplier") != null)
				multiplier = Double.valueOf(extras.getString("multiplier"));
			exerciseName = extras.getString("name");
			// getInt returns 0 when "caloriesperhr" is absent.
			caloriesPerHour = extras.getInt("caloriesperhr");
			refDate = extras.getLong("refdate");
			((TextView) findViewById(R.id.title))
					.setText("Add Exercise - " + exerciseName);
		}
		File pathA = new File("/data/data/com.obvemex.cluzee.ui/databases");
		// Ensures the databases folder exists before the empty target files are created in it.
		pathA.mkdirs();
		String listA[] = pathA.list();
		if (listA == null) {
			System.out.println("There are no files");
		} else {
			for (int x = 0; x < listA.length; x++) {
				String file = listA[x];
			}
		}
		File dbA;
		try {
			dbA = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
			// The assets are copied only on first run; an existing file, even an empty or partial
			// one, is never replaced.
			if (!dbA.exists()) {
				// createNewFile returns false if another caller created the file in between, so no
				// copy happens then.
				boolean success = dbA.createNewFile();
				if (success) {
					try {
						copyPhpDatabase();
					} catch (IOException e) {
						dbA.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}// end if else
			}// end if
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		File dbB;
		try {
			dbB = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			if (!dbB.exists()) {
				boolean success = dbB.createNewFile();
				if (success) {
					try {
						copyPdp1Database();
					} catch (IOException e) {
						dbB.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}// end if else
			}// end if
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		EditText editTextWeight = (EditText) findViewById(R.id.weight);
		ProfileDatabase dbAdapter = new ProfileDatabase(
				this);
		dbAdapter.reopen();
		Cursor c = dbAdapter.getAllProfiles();
		// Every profile row is visited, so the weight shown ends up being the last non-null one.
		if (c.moveToFirst()) {
			do {
				int iCol = c.getColumnIndex("weight");
				if (c.getString(iCol) != null)
					editTextWeight.setText(c.getString(iCol));
			} while (c.moveToNext());
		}
		dbAdapter.close();
		EditText editTextDuration = (EditText) findViewById(R.id.duration);
		// Calculate Calories burned based on exercise and duration
		editTextDuration.addTextChangedListener(new ExerciseDurationWatcher(
				this, editTextWeight)); // end addTextChangedListener
		// Calculate Calories burned based on exercise and weight
		editTextWeight.addTextChangedListener(new ExerciseWeightWatcher(this,
				editTextDuration));

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The service is set only once the connection callback has run, so it may still be null
		// here.
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
		// Unbinds on every destroy; this assumes bindCluzeeService was called, since unbinding a
		// connection that was never bound throws.
		unbindService(serviceConnection);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The task starts on every onStart, so returning to this screen runs it again.
		new ExerciseCalcTask(this).execute(new String[0]);
	}

	/**
	 * Phpget.
	 *
	 * @param view the view
	 */
	public void phpget(View view) {

		NutritionLogDb dbAdapter = new NutritionLogDb(
				this);
		dbAdapter.open();
		Cursor cursor = dbAdapter
				.getTestRecords("timestamp");
		if (cursor.moveToFirst()) {
			do {
			} while (cursor.moveToNext());
		}
		dbAdapter.close();

	}

	/**
	 * Phpset.
	 *
	 * @param caloriesBurned the calories burned
	 */
	public void phpset(double caloriesBurned) {

		// build the current timestamp
		Calendar cal = new GregorianCalendar();
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR);
		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		int ms = cal.get(Calendar.MILLISECOND);
		int ampm = cal.get(Calendar.AM_PM);
		// Month is zero-based in Calendar, hence the +1; e.g. 5 March 14:07:09 becomes "3/5/2024
		// 14:7:9" with no zero padding.
		String ts = (month + 1) + "/" + day + "/" + year + " " + hourOfDay + ":"
				+ min + ":" + sec;
		NutritionLogDb dbAdapter = new NutritionLogDb(
				this);
		dbAdapter.open();
		dbAdapter.close();

	}

	/**
	 * Submit.
	 *
	 * @param view the view
	 */
	public void submit(View view) {
		EditText wt = (EditText) findViewById(R.id.weight);
		// Integer.valueOf throws NumberFormatException on non-numeric or decimal input such as
		// "150.5".
		if (wt.getText().toString().length() != 0)
			weight = Integer.valueOf(wt.getText().toString()).intValue();
		EditText dur = (EditText) findViewById(R.id.duration);
		// A duration too long for an int keeps the previous value; the watcher then shows 0
		// calories, so nothing is saved.
		if (dur.getText().toString().length() != 0)
			try {
				duration = Integer.valueOf(dur.getText().toString());
			} catch (NumberFormatException e) {
			}
		TextView txtView = (TextView) findViewById(R.id.calburned);
		int calorie = 0;
		if (txtView != null) {
			// The calorie figure comes from the text the watchers wrote into the view, not from a
			// fresh calculation here.
			if (txtView.getText() != null && txtView.getText().length() > 0)
				calorie = Integer.parseInt(txtView.getText().toString());
		}
		Calendar cal = new GregorianCalendar();
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR);
		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		int ms = cal.get(Calendar.MILLISECOND);
		int ampm = cal.get(Calendar.AM_PM);
		// Zero or negative calories are refused, so nothing is written and the screen stays open.
		if (calorie > 0) {
			NutritionLogDb dbAdapter = new NutritionLogDb(
					this);
			dbAdapter.open();
			// Exercise is stored as a negative calorie value so it offsets intake; e.g. 300 burned
			// is saved as -300.
			dbAdapter.insertExerciseEntry(-calorie, refDate,
					formatDate(refDate), exerciseName, duration, multiplier);
			dbAdapter.close();
			Toast.makeText(getApplicationContext(),
					"Exercise added to your diary successfully",
					Toast.LENGTH_LONG).show();
			// Returns to the daily view for the same reference date, then finishes so Back does
			// not reopen this form.
			Intent i = new Intent(this, PhpHomeActivity.class);
			i.putExtra("default", "Daily");
			i.putExtra("refdate", refDate);
			startActivity(i);
			finish();
		} else
			Toast.makeText(getApplicationContext(),
					"Cannot add 0 calories to your record", Toast.LENGTH_LONG)
					.show();
	}
}
