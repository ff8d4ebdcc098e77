/*
 * Lets the user enter a hotel stay for a trip and store it in the local trip database, or display
 * a stored stay with the submit button disabled. onCreate reads the trip name, row id and update
 * flag from the intent extras, creates the database file from a bundled asset on first run, and
 * attaches click listeners to the check-in and check-out fields. addHotel writes the form through
 * TripDatabase and then takes the same path as cancelTransaction, which returns to
 * TripUpdateActivity with the trip name and finishes this screen. The state field is filled from
 * the STATES list through a selection dialog.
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
 * Form for adding a hotel stay to a trip, or for showing an existing one when the "update" extra
 * is true.
 */
public class MyTripsHotelDetailActivity extends Activity {
	/**
	 * Holds fifty-one codes: the fifty US states plus DC. The array is handed to the dialog as its
	 * items and also to the select listener.
	 */
	static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL",
			"IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
			"NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI",
			"WY" };
	/**
	 * Stays "" when the extra is missing, so the insert and the return intent never get null.
	 */
	private String tripName = "";
	/**
	 * Key of the stored row to load; it is read only when isUpdate is true.
	 */
	private String rowId = "";
	boolean isUpdate = false;

	/**
	 * Streams the bundled "tripsummary" asset into the app's database path in chunks of up to 1024
	 * bytes. The parent directory must already exist. Any IO failure is thrown to the caller,
	 * which deletes the partial file.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		InputStream isd = getBaseContext().getAssets().open("tripsummary");
		OutputStream opd = new FileOutputStream(getDatabasePath("tripsummary").getPath());
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = isd.read(buffer)) > 0) {
			opd.write(buffer, 0, length);
		}
		opd.flush();
		opd.close();
		isd.close();
	}

	/**
	 * Opens a borderless dialog holding a date and time picker; cal 0 fills the check-in field,
	 * 1 the check-out field.
	 */
	final void showDateTimePicker(final int cal) {
		// A new dialog is built on every call; cal is passed to the set listener to choose the
		// target field.
		final Dialog dialog = new Dialog(this);
		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		final DateTimePicker dateTimePicker = (DateTimePicker) view.findViewById(R.id.DateTimePicker);
		((Button) view.findViewById(R.id.SetDateTime))
				.setOnClickListener(new HotelDetailDateSetListener(this, dateTimePicker, cal, dialog));
		((Button) view.findViewById(R.id.CancelDialog)).setOnClickListener(new HotelDetailDialogCancelListener(this, dialog));
		((Button) view.findViewById(R.id.ResetDateTime))
				.setOnClickListener(new HotelDetailDateResetListener(this, dateTimePicker));
		// Shows the time in 12-hour form with AM/PM.
		dateTimePicker.setIs24HourView(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Zero-pads to two digits: 7 gives "07" and 12 gives "12".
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
		builder.setItems(STATES, new HotelDetailStateSelectListener(this, STATES));
		builder.create().show();
	}

	/**
	 * Returns the text as typed, without trimming, so a field holding only spaces is not empty
	 * here.
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	/**
	 * Skips null so that a null column leaves the field's current text unchanged.
	 */
	private void show(int id, String value) {
		if (value != null)
			((EditText) findViewById(id)).setText(value);
	}

	public void addHotel(View v) {
		String hotelName = text(R.id.hotelname);
		// isNotBlank on its own already rejects null, "" and whitespace-only names such as "  ".
		if (StringUtils.isNotEmpty(hotelName) && StringUtils.isNotBlank(hotelName)) {
			String address = text(R.id.address);
			// Appends the state only when the field is filled: "12 Main St" with "TX" becomes "12
			// Main St, TX", while an empty address with "TX" gives ", TX".
			if (StringUtils.isNotEmpty(text(R.id.state)))
				address = address + ", " + text(R.id.state);
			TripDatabase tripDb = new TripDatabase(this);
			tripDb.reopen();
			// The arguments go in this order: trip, hotel, address, confirmation, check-in (time),
			// check-out (time1), phone, two empty strings, zip.
			tripDb.insertHotel(tripName, hotelName, address, text(R.id.confirmation), text(R.id.time), text(R.id.time1),
					text(R.id.phone), "", "", text(R.id.zip));
			tripDb.close();
			// Reuses the cancel path so a saved form also returns to the trip screen and leaves
			// the back stack.
			cancelTransaction(v);
		} else {
			Toast.makeText(this, "Hotel name cannot be blank", Toast.LENGTH_LONG).show();
		}
	}

	public void cancelTransaction(View v) {
		Intent i = new Intent(this, TripUpdateActivity.class);
		i.putExtra("default", "Hotel");
		i.putExtra("tripname", tripName);
		startActivity(i);
		// Without finish, Back would return to this form after leaving it.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tripshoteldetailactivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("tripname") != null)
				this.tripName = extras.getString("tripname");
			if (extras.getString("rowid") != null)
				this.rowId = extras.getString("rowid");
			this.isUpdate = extras.getBoolean("update");
		}
		// Creates the databases directory so that createNewFile and the FileOutputStream can
		// succeed on the first launch.
		getDatabasePath("tripsummary").getParentFile().mkdirs();
		try {
			File databaseFile = getDatabasePath("tripsummary");
			// The asset is copied only when no database file exists yet, so an existing database
			// is never overwritten.
			if (!databaseFile.exists()) {
				if (databaseFile.createNewFile())
					try {
						copyDatabaseFromAssets();
					} catch (IOException e) {
						// Deleting the partial file makes the next launch try the copy again
						// instead of keeping a broken database.
						databaseFile.delete();
						// The outer catch only prints the trace, so onCreate carries on whether or
						// not the copy worked.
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

		findViewById(R.id.time).setOnClickListener(new HotelDetailDepartClickListener(this));
		findViewById(R.id.time1).setOnClickListener(new HotelDetailReturnClickListener(this));

		// Loads the row given by "rowid"; the form then only shows it.
		if (isUpdate) {
			TripDatabase tripDb = new TripDatabase(this);
			tripDb.reopen();
			android.database.Cursor hotel = tripDb.getHotelById(rowId);
			// Column indices are 1 name, 2 confirmation, 3 check-in, 4 check-out, 5 phone, 6
			// address and 9 zip; columns 7 and 8 are not read.
			if (hotel.moveToFirst()) {
				show(R.id.hotelname, hotel.getString(1));
				show(R.id.confirmation, hotel.getString(2));
				show(R.id.time, hotel.getString(3));
				show(R.id.time1, hotel.getString(4));
				show(R.id.phone, hotel.getString(5));
				show(R.id.address, hotel.getString(6));
				show(R.id.zip, hotel.getString(9));
			}
			// With submit disabled, a loaded row cannot be inserted a second time as a new stay.
			tripDb.close();
			((Button) findViewById(R.id.submitbutton)).setEnabled(false);
		}
	}
}
