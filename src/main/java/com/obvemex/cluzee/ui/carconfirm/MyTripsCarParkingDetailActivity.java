/*
 * Adds an airport parking booking to a trip in the trip database, or shows a saved one read-only.
 * onCreate takes the trip name, row id and update flag from the extras, and creates the
 * tripsummary database file from the bundled asset when it is missing. It hooks the start and end
 * fields to a date-time dialog and, in update mode, copies the stored row into the form.
 * addParking checks the name and inserts the booking; it and cancelTransaction both go back to
 * TripUpdateActivity with "Parking" as its default extra.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvemex.cluzee.db.TripDatabase;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

/**
 * Form for adding airport parking to a trip, or for showing an existing one when the "update" extra
 * is true.
 */
public class MyTripsCarParkingDetailActivity extends Activity {
	private String tripName = "";
	private String rowId = "";
	boolean isUpdate = false;

	/**
	 * Streams the tripsummary asset into the database file 1 KB at a time until read reports the
	 * end with -1, then flushes and closes both streams.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		InputStream isd = getBaseContext().getAssets().open("tripsummary");
		OutputStream opd = new FileOutputStream(getDatabasePath("tripsummary").getPath());
		byte[] buffer = new byte[1024];
		int length;
		while ((length = isd.read(buffer)) > 0) {
			opd.write(buffer, 0, length);
		}
		opd.flush();
		opd.close();
		isd.close();
	}

	/**
	 * Opens a borderless dialog holding a date and time picker; cal 0 fills the start field,
	 * 1 the end field.
	 */
	final void showDateTimePicker(final int cal) {
		final Dialog dialog = new Dialog(this);
		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		final DateTimePicker dateTimePicker = (DateTimePicker) view.findViewById(R.id.DateTimePicker);
		((Button) view.findViewById(R.id.SetDateTime))
				.setOnClickListener(new ParkingTimeSetListener(this, dateTimePicker, cal, dialog));
		((Button) view.findViewById(R.id.CancelDialog)).setOnClickListener(new ParkingDialogCancelListener(this, dialog));
		((Button) view.findViewById(R.id.ResetDateTime))
				.setOnClickListener(new ParkingDateTimeResetListener(this, dateTimePicker));
		dateTimePicker.setIs24HourView(false);
		// Window features must be requested before setContentView, which is why the no-title
		// request comes first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Two-digit padding: 9 becomes "09" while 10 stays "10".
	 */
	public String formatTwoDigits(int value) {
		return value < 10 ? "0" + value : "" + value;
	}

	public void selectState(String state) {
		((EditText) findViewById(R.id.state)).setText(state);
	}

	public void showStates(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select State");
		// Uses the state list from MyTripsHotelDetailActivity, and ParkingStateDialogListener is
		// handed the same array to look up the chosen index.
		builder.setItems(MyTripsHotelDetailActivity.STATES, new ParkingStateDialogListener(this, MyTripsHotelDetailActivity.STATES));
		builder.create().show();
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	private void show(int id, String value) {
		if (value != null)
			((EditText) findViewById(id)).setText(value);
	}

	public void addParking(View v) {
		String parkingName = text(R.id.hotelname);
		// An empty or whitespace-only name shows a toast and saves nothing.
		if (StringUtils.isNotEmpty(parkingName) && StringUtils.isNotBlank(parkingName)) {
			String address = text(R.id.address);
			// A non-empty state is appended after a comma, turning "1 Airport Rd" and "NJ" into "1
			// Airport Rd, NJ".
			if (StringUtils.isNotEmpty(text(R.id.state)))
				address = address + ", " + text(R.id.state);
			TripDatabase tripDb = new TripDatabase(this);
			tripDb.reopen();
			// This insert takes no type argument, and two empty strings sit between the address
			// and the zip.
			tripDb.insertCarParking(tripName, parkingName, text(R.id.confirmation), text(R.id.time), text(R.id.time1),
					text(R.id.bookedon), address, "", "", text(R.id.zip));
			tripDb.close();
			cancelTransaction(v);
		} else {
			Toast.makeText(this, "Parking name cannot be blank", Toast.LENGTH_LONG).show();
		}
	}

	public void cancelTransaction(View v) {
		// Returns to TripUpdateActivity for this trip and finishes this form so it leaves the back
		// stack.
		Intent i = new Intent(this, TripUpdateActivity.class);
		i.putExtra("default", "Parking");
		i.putExtra("tripname", tripName);
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tripsparkingdetailactivity);

		Bundle extras = getIntent().getExtras();
		// Without extras, the trip name and row id stay empty and isUpdate stays false.
		if (extras != null) {
			if (extras.getString("tripname") != null)
				this.tripName = extras.getString("tripname");
			if (extras.getString("rowid") != null)
				this.rowId = extras.getString("rowid");
			this.isUpdate = extras.getBoolean("update");
		}
		// The parent directory must exist before createNewFile can create the database file.
		getDatabasePath("tripsummary").getParentFile().mkdirs();
		try {
			File databaseFile = getDatabasePath("tripsummary");
			// Only a missing file triggers the copy. A failed copy deletes the new empty file and
			// rethrows to the printing catch, so a later start can try again.
			if (!databaseFile.exists()) {
				if (databaseFile.createNewFile())
					try {
						copyDatabaseFromAssets();
					} catch (IOException e) {
						databaseFile.delete();
						throw e;
					}
				else
					System.out.println("File creation unsuccessful");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		findViewById(R.id.time).setOnClickListener(new ParkingDetailFirstTabListener(this));
		findViewById(R.id.time1).setOnClickListener(new ParkingDetailSecondTabListener(this));

		// Loads the row given by "rowid"; the form then only shows it.
		if (isUpdate) {
			TripDatabase tripDb = new TripDatabase(this);
			tripDb.reopen();
			// Parking rows are read by column position: 2 to 7, then 10 for the zip. The address
			// column already carries any state, so the state field stays empty.
			android.database.Cursor parking = tripDb.getCarParkingById(rowId);
			if (parking.moveToFirst()) {
				show(R.id.hotelname, parking.getString(2));
				show(R.id.confirmation, parking.getString(3));
				show(R.id.time, parking.getString(4));
				show(R.id.time1, parking.getString(5));
				show(R.id.bookedon, parking.getString(6));
				show(R.id.address, parking.getString(7));
				show(R.id.zip, parking.getString(10));
			}
			tripDb.close();
			((Button) findViewById(R.id.submitbutton)).setEnabled(false);
		}
	}
}
