package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.TripDatabase;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Cluzee Activity 
 * Category: My Trips
 * Functionality: Allows users to add a new trip to existing list 
 * of user's current trips with a date range
 */
public class TripAddActivity extends Activity
{

	private DatePickerDialog.OnDateSetListener startDateListener;

	int startYear;
	int startMonth;
	int startDay;

	private DatePickerDialog.OnDateSetListener endDateListener;

	int endYear;
	int endMonth;
	int endDay;

	/**
	 * Copies the bundled "tripsummary" asset byte by byte into the app's databases folder,
	 * overwriting whatever file is there.
	 */
	private void copyTripSummaryDatabase() throws IOException
	{
		// Open your local tripsummary database
		InputStream myInput = getBaseContext().getAssets().open("tripsummary");

		// Path to the just created empty db
		String outFileName = getDatabasePath("tripsummary").getPath();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, so looping while the count is positive copies every
		// chunk of up to 1024 bytes.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Calendar months are zero based, so one is added for display; 0 for January shows as
	 * "1/5/2024" style text.
	 */
	final void updateDateFields()
	{
		EditText departureDateView = (EditText) findViewById(R.id.time);
		departureDateView.setText(new StringBuilder().append(startMonth + 1).append("/")
				.append(startDay).append("/").append(startYear));

		EditText retDateView = (EditText) findViewById(R.id.time1);
		retDateView.setText(new StringBuilder().append(endMonth + 1).append("/").append(endDay)
				.append("/").append(endYear));
	}

	/**
	 * Validates the trip name, rejects duplicates, parses both date fields as MM/dd/yyyy, stores
	 * the trip and returns to My Trips.
	 */
	public void addTrip(View view) throws ParseException
	{
		// Check if TripName not blank or already used
		EditText nameMessage = (EditText) findViewById(R.id.name);
		String name = nameMessage.getText().toString();
		if (org.apache.commons.lang3.StringUtils.isEmpty(name) || org.apache.commons.lang3.StringUtils.isBlank(name))
		{ // TripName Blank
			Toast.makeText(getApplicationContext(), "Trip Name cannot be blank", Toast.LENGTH_SHORT)
					.show();
		}
		else
		{
			TripDatabase findNameDatabase = new TripDatabase(this);

			// Open database
			findNameDatabase.reopen();

			// The cursor's first column holds the number of trips with this name; an empty cursor
			// counts as zero.
			Cursor c = findNameDatabase.countByName(name);
			int count = 0;
			if (c.moveToFirst())
				count = c.getInt(0);

			findNameDatabase.close();

			if (count > 0)
			{ // TripName already used
				Toast.makeText(this, "Trip Name already used. Use another name", Toast.LENGTH_LONG)
						.show();
			}
			else
			{

				// Get the string value for check-in time
				EditText checkinTimeView = (EditText) findViewById(R.id.time);
				// The date fields are filled by updateDateFields in M/d/yyyy form, which the
				// MM/dd/yyyy parser also accepts leniently.
				String checkinTimeMessage = checkinTimeView.getText().toString();

				// Get the string value for check-out time
				EditText checkoutTimeView = (EditText) findViewById(R.id.time1);
				String checkoutTimeMessage = checkoutTimeView.getText().toString();

				// Given a Date string value we need to convert it to a Date
				// object
				// first create empty default date values (initially will be
				// now)
				Date tmpCheckinDate = new Date();
				Date tmpCheckoutDate = new Date();

				// Setup parsing the date strings according to this format
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

				// Now relpace default date value with correct date given it's a
				// valid input date string
				if (checkinTimeMessage != null)
				{
					// Text that does not match the pattern throws ParseException out of the click
					// handler instead of keeping the default of now.
					tmpCheckinDate = sdf.parse(checkinTimeMessage);
				}
				if (checkoutTimeMessage != null)
				{
					tmpCheckoutDate = sdf.parse(checkoutTimeMessage);
				}

				// Insert the new trip into the TRIP table
				TripDatabase saveDatabase = new TripDatabase(this);

				// Open database
				saveDatabase.reopen();

				// Insert new trip into database
				saveDatabase.insertUserTrip(name, tmpCheckinDate.getTime(), tmpCheckoutDate
						.getTime());

				// Releases acquired resources back
				saveDatabase.close();

				Toast.makeText(getApplicationContext(), "Trip added successfully",
						Toast.LENGTH_SHORT).show();

				// After adding trip return you to My Trips view
				Intent intent = new Intent(TripAddActivity.this, MyTripsListActivity.class);

				startActivity(intent);

				finish();
			}

		}
	}

	public void cancel(View view)
	{
		// User doesn't want to add a new trip, return
		Intent intent = new Intent(TripAddActivity.this, MyTripsListActivity.class);

		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Initialize the layout
		setContentView(R.layout.tripaddactivity);

		// Set up the database if database file is not specified already
		File folder = getDatabasePath("tripsummary").getParentFile();

		// The databases folder must exist before the database file is created inside it.
		folder.mkdirs();

		String[] FileList = folder.list();
		if (FileList == null)
			System.out.println("There are no files");
		else
			for (int i = 0; i < FileList.length; i++)
			{
			}

		try
		{
			File file = getDatabasePath("tripsummary");
			// The asset is copied only on first run, when the database file does not yet exist.
			if (!file.exists())
			{
				boolean created = file.createNewFile();
				if (created)
					try {
						copyTripSummaryDatabase();// if file is successful created
					} catch (IOException e) {
						file.delete();
						throw e;
					}
												// GO FOR IT.
				else
					System.out.println("File creation unsuccessful");
			}

		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		startDateListener = new DepartureDateSetListener(this);
		endDateListener = new ReturnDateSetListener(this);

		EditText departureDateView = (EditText) findViewById(R.id.time);
		departureDateView.setOnClickListener(new DepartureDialogClickListener(this));

		EditText retDateView = (EditText) findViewById(R.id.time1);
		retDateView.setOnClickListener(new ReturnDialogClickListener(this));

		// Both departure and return start on today's date until the user picks others.
		final Calendar c = Calendar.getInstance();

		startYear = c.get(Calendar.YEAR);
		startMonth = c.get(Calendar.MONTH);
		startDay = c.get(Calendar.DAY_OF_MONTH);

		endYear = c.get(Calendar.YEAR);
		endMonth = c.get(Calendar.MONTH);
		endDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateFields();

	}

	/**
	 * Dialog id 0 opens the departure picker and id 1 the return picker, each seeded with the
	 * current stored date.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog retDialog = null;
		switch (id)
		{
			case 0:
				retDialog = new DatePickerDialog(this, startDateListener, startYear, startMonth,
						startDay);
				break;

			case 1:
				retDialog = new DatePickerDialog(this, endDateListener, endYear, endMonth, endDay);
				break;
		}
		return retDialog;
	}

}
