/*
 * Adds a quick calorie entry and an exercise entry to the diary for a reference day. onCreate
 * takes the day and an optional voice command from the intent. It picks a voice from saved
 * preferences and speaks a prompt through CluzeeService if one is already connected. It then
 * copies the bundled "php" database into the databases folder when it is missing. submit parses
 * the two number fields, writes them through phpset into NutritionLogDb, and returns to
 * PhpHomeActivity on its "Daily" view. onStart runs an AddCaloriesTask each time the screen
 * starts, and onDestroy unbinds the service connection.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.NutritionLogDb;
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

import org.apache.commons.lang3.StringUtils;

public class PhpAddCaloriesActivity extends Activity {
	/**
	 * weight and duration keep their last parsed values, so a field left empty on submit reuses
	 * the previous value, which is 0 at first.
	 */
	int weight;
	int duration;
	/**
	 * Epoch milliseconds of the diary day. It is 0 when the intent carries no extras or no
	 * "refdate".
	 */
	long refDate;
	double calorieFactor = 0.0556815d;

	String voiceCommand = "";

	private ServiceConnection serviceConnection = new AddCaloriesServiceConnection(
			this);
	/**
	 * Stays null until it is assigned from outside this class, and onCreate speaks only if it is
	 * already non-null.
	 */
	CluzeeService service;

	final String voicePrefsName = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running. The same connection object is the
	 * one onDestroy unbinds.
	 */
	void bindCluzeeService() {
		bindService(new Intent(this, CluzeeService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * Helper method to format the Java date as yyyy-MM-dd
	 */
	private String formatDate(long dtime) {
		// Formats in the default time zone, so the day depends on the zone: refDate 0 gives
		// "1970-01-01" in UTC but "1969-12-31" west of it.
		Date date = new Date(dtime);
		Calendar calendar = new GregorianCalendar();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		formatter.setCalendar(calendar);
		String formattedDate = "";
		calendar.setTime(date);
		formattedDate = formatter.format(date);
		return formattedDate;
	}

	private void copyPhpDatabase() throws IOException 
	{
		// Copies the asset in 1 KB chunks to a fixed path. The loop ends when read returns -1 at
		// end of stream. An IOException goes to the caller, which deletes the partial file.
		InputStream is = getBaseContext().getAssets().open("php");

		OutputStream os = new FileOutputStream(
				"/data/data/com.obvemex.cluzee.ui/databases/php");

		byte[] buffer = new byte[1024];
		int length;

		while ((length = is.read(buffer)) > 0) 
		{
			os.write(buffer, 0, length);
		}

		os.flush();
		os.close();
		is.close();
	}
	
	/**
	 * Finishing here keeps Back from returning to this form.
	 */
	public void cancel(View view) {
		Intent intent = new Intent(this, PhpHomeActivity.class);
		intent.putExtra("default", "Daily");
		intent.putExtra("refdate", refDate);
		startActivity(intent);
		this.finish();
	}

	public void onClick(View view) {
		Intent intent = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom,
				R.anim.hold);

		startActivity(intent);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpaddcaloriesactivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			refDate = extras.getLong("refdate");
			if (extras.getString("voicecommand") != null)
				voiceCommand = extras.getString("voicecommand");
		}
		String voiceType = "default";
		SharedPreferences voicePrefs = getSharedPreferences(voicePrefsName, 0);
		if (voicePrefs.contains(voiceIndexKey)) {
			int idx = voicePrefs.getInt(voiceIndexKey, 0);
			System.out.println("Selected Voice is: " + idx);
			// Stored indexes 0 to 3 map to named voices. Any other index, such as 4 or 9, falls
			// through to "ukenglishmale".
			voiceType = idx == 0 ? "default" : idx == 1 ? "usenglishfemale"
					: idx == 2 ? "usenglishmale"
							: idx == 3 ? "ukenglishfemale" : "ukenglishmale";
		}

		// The prompt is spoken only when the intent carried a non-blank "voicecommand" and service
		// is already set at this point.
		if ((voiceCommand != null) && StringUtils.isNotBlank(voiceCommand))
			if ((voiceCommand != null) && StringUtils.isNotEmpty(voiceCommand))
				if (service != null) {
					service.speakWithVoice(
							"Please enter the calories you want me to add to your diary",
							voiceType);
				}

		// mkdirs makes sure the databases folder exists before createNewFile below, which would
		// otherwise throw.
		File f = new File("/data/data/com.obvemex.cluzee.ui/databases");
		f.mkdirs();

		String[] files = f.list();

		if (files == null)
			System.out.println("There are no files");
		else
			for (int i = 0; i < files.length; i++)
				files[i].toString();

		// Copy the bundled database out of the assets on first run
		
		try 
		{
			File newFile = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
			// The copy runs only when the file is absent, and an existing database is never
			// overwritten.
			if (!newFile.exists()) 
			{
				// File does not exist, need to create it
				if (newFile.createNewFile()) 
				{
					try {
						copyPhpDatabase();
					} catch (IOException e) {
						// Removing the partial file lets the next onCreate retry, since existence
						// is the only check.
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new task is made on each start, because one AsyncTask instance can execute only once.
		AddCaloriesTask addCaloriesTask = new AddCaloriesTask(this);
		addCaloriesTask.execute(new String[0]);
	}

	public void phpget(View view) {
		NutritionLogDb nld = new NutritionLogDb(this);
		nld.open();

		Cursor c = nld.getTestRecords("timestamp");

		// Shows one toast per row, reading columns 0, 1 and 2 as id, goal and timestamp.
		if (c.moveToFirst()) {
			do {

				Toast.makeText(
						this,
						"id: " + c.getString(0) + "\n" + "Calorie Goal: "
								+ c.getString(1) + "\n" + "Timestamp:  "
								+ c.getString(2), Toast.LENGTH_LONG)
						.show();

			} while (c.moveToNext());
		}

		nld.close();

	}

	/**
	 * Only positive values are stored. An id of 0 stores the value as given, and any other id
	 * stores it negated.
	 */
	public void phpset(int weight, int id) {
		if (weight > 0) {

			Calendar calendar = new GregorianCalendar();

			int month = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);
			int day = calendar.get(Calendar.DATE);
			int hours = calendar.get(Calendar.HOUR);
			int hourofday = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			int millisecond = calendar.get(Calendar.MILLISECOND);
			int ampm = calendar.get(Calendar.AM_PM);

			String date_str = "" + month + "/" + day + "/" + year + " "
					+ hourofday + ":" + minute + ":" + second;

			NutritionLogDb nld = new NutritionLogDb(this);
			nld.open();

			// For example, phpset(250, 0) stores 250 and phpset(100, 1) stores -100, both dated
			// refDate.
			if (id == 0)
				nld.insertQuickEntry(weight, refDate, formatDate(refDate), id);
			else
				nld.insertQuickEntry(-weight, refDate, formatDate(refDate), id);

			nld.close();
		}
	}

	public void submit(View view) 
	{
		EditText evtext = (EditText) findViewById(R.id.weight);
		// Integer.valueOf throws NumberFormatException on text that is not an integer.
		if (evtext.getText().toString().length() != 0)
			weight = Integer.valueOf(evtext.getText().toString());

		EditText evtext2 = (EditText) findViewById(R.id.duration);
		if (evtext2.getText().toString().length() != 0)
			duration = Integer.valueOf(evtext2.getText().toString());

		// Zero or negative values skip both writes, yet the toast below still reports success.
		if (weight > 0)
			phpset(weight, 0);

		if (duration > 0)
			phpset(duration, 1);

		// show a toast that you are setting calories
		Toast.makeText(getApplicationContext(),
				"Calories added to your diary successfully", Toast.LENGTH_LONG)
				.show();

		// restart the home activity
		Intent intent = new Intent(this, PhpHomeActivity.class);
		intent.putExtra("default", "Daily");
		intent.putExtra("refdate", refDate);
		startActivity(intent);
		this.finish();
	}
}
