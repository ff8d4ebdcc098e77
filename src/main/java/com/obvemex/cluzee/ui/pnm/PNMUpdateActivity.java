/*
 * Shows one stored note, chosen by the "rowid" intent extra, and lets the user update or delete
 * it. onCreate first copies the bundled "pnmdb" asset to the database path if that file is
 * missing. It then loads the note through NotesDb and fills the title, text, coordinates, creation
 * and update dates, and a geocoded address. Location updates run only between onResume and
 * onPause. The progress dialog opened in onCreate is closed by the first fix in onLocationChanged
 * or by UpdateDialogTimeoutThread. Update and delete both write through a short-lived NotesDb,
 * then start TextMemoListActivity and finish this one.
 */
package com.obvemex.cluzee.ui.pnm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.db.NotesDb;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PNMUpdateActivity extends Activity implements LocationListener {
	/**
	 * Overwritten in onCreate with the note's stored coordinates, which openMap also reads; they
	 * stay 0.0 when no row matches rowId.
	 */
	double longitude = 0.0d;
	double latitude = 0.0d;
	private LocationManager locationManager;
	private String bestProvider;
	private Location currentLocation;
	/**
	 * Shared with UpdateDialogTimeoutThread, which dismisses it after five seconds if it is still
	 * showing.
	 */
	ProgressDialog progressDialog;
	/**
	 * Stays 0 when the intent carries no extras.
	 */
	int rowId;

	/**
	 * The time is read in the device's default time zone. With the pattern used here, "hh" is the
	 * 12-hour clock and "a" adds the AM/PM marker.
	 */
	public static String formatDate(long timestamp, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);

		return sdf.format(cal.getTime());
	}

	/**
	 * Copies the asset in chunks of up to 1024 bytes into the database path, replacing what is
	 * there. It stops when read returns -1 at end of stream.
	 */
	private void copyDatabase() throws IOException {
		InputStream dbInputStream = getBaseContext().getAssets().open("pnmdb");
		OutputStream dbOutputStream = new FileOutputStream(
				getDatabasePath("pnmdb").getPath());
		byte[] buf = new byte[1024];

		int len;

		while ((len = dbInputStream.read(buf)) > 0) {
			dbOutputStream.write(buf, 0, len);
		}

		dbOutputStream.flush();
		dbOutputStream.close();
		dbInputStream.close();
	}

	/**
	 * Asks the Geocoder for at most one match. It joins every address line of that match, each
	 * followed by a comma, so lines "A" and "B" give "A,B,". It returns "" when there is no match
	 * or the lookup throws IOException.
	 */
	public String getAddress(double latitude, double longitude) {
		String address = "";

		Geocoder geocoder = new Geocoder(this);

		try {
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			if ((addresses != null) && (!addresses.isEmpty())) {
				Address addressObj = addresses.get(0);
				StringBuilder strBuf = new StringBuilder();
				// The bound is inclusive because getMaxAddressLineIndex is the last valid index;
				// it is -1 when there are no lines, so nothing is appended.
				for (int index = 0; index <= addressObj.getMaxAddressLineIndex(); index++) {
					strBuf.append(addressObj.getAddressLine(index)).append(",");
				}

				address = strBuf.toString();
			}
		} catch (IOException e) {
		}

		return address;
	}

	public void deleteNote(View view) {
		NotesDb db = new NotesDb(this);
		db.open();

		// The database is closed before the toast. Whether or not the delete worked, the user is
		// sent back to the list.
		boolean delResult = db.deleteNote(rowId);

		db.close();

		String infoText;

		if (delResult) {
			infoText = "Successfully deleted the note";
		} else {
			infoText = "Error while deleting the note";
		}

		Toast.makeText(getApplicationContext(), infoText, Toast.LENGTH_SHORT)
				.show();

		Intent in = new Intent(this, TextMemoListActivity.class);
		startActivity(in);
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pnmupdateactivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			rowId = extras.getInt("rowid");
		}

		// A fixed fallback position is set before the provider lookup. It is set again below
		// because getLastKnownLocation can return null.
		currentLocation = new Location("dummyprovider");
		currentLocation.setLatitude(41.86);
		currentLocation.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With an empty Criteria and enabledOnly set to true, this returns null when no provider
		// is enabled. onResume then also skips requesting updates.
		bestProvider = locationManager.getBestProvider(criteria, true);

		if (bestProvider != null) {
			currentLocation = locationManager.getLastKnownLocation(bestProvider);
		} else {
			Toast toast = Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG);
			toast.show();
		}

		// show is a static factory, so calling it through the not-yet-assigned field works. The
		// indeterminate dialog is paired at once with the five-second timeout thread.
		progressDialog = progressDialog.show(PNMUpdateActivity.this,
				"Please wait..", "Finding current location..", true);
		new UpdateDialogTimeoutThread(this).start();

		if (currentLocation == null) {
			currentLocation = new Location("dummyprovider");
			currentLocation.setLatitude(41.86);
			currentLocation.setLongitude(-87.68);
		}

		File dbDirectory = new File("/data/data/com.obvemex.cluzee.ui/databases");
		dbDirectory.mkdirs();

		String[] fileNames = dbDirectory.list();

		if (fileNames == null) {
			System.out.println("There are no files");
		} else {
			for (int i = 0; i < fileNames.length; i++) {
				String fileName = fileNames[i];
			}
		}

		try {
			File dbFile = new File(getDatabasePath("pnmdb").getPath());

			// createNewFile makes an empty file first. If the copy then fails, that file is
			// deleted so the next launch tries again, and the rethrown exception is printed by the
			// outer catch.
			if (!dbFile.exists()) {
				if (dbFile.createNewFile()) {
					try {
						copyDatabase();
					} catch (IOException e) {
						dbFile.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String title = "";
		String noteText = "";
		long timestamp = 0;
		long updateTimestamp = 0;

		NotesDb db = new NotesDb(this);
		db.open();

		// The id goes in as a string. If several rows came back, the last one's values win. If
		// none did, the fields keep their defaults: empty title and text, 0.0 coordinates, and
		// timestamps of 0, which format as the epoch.
		Cursor cursor = db.getNote(Integer.toString(rowId));

		if (cursor.moveToFirst()) {
			do {
				title = cursor.getString(cursor.getColumnIndex("title"));
				noteText = cursor.getString(cursor.getColumnIndex("notetext"));
				timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
				latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
				longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
				updateTimestamp = cursor.getLong(cursor.getColumnIndex("updatetimestamp"));
			} while (cursor.moveToNext());
		}

		db.close();

		EditText titleText = (EditText) findViewById(R.id.editText2);
		titleText.setText(title);

		EditText editText = (EditText) findViewById(R.id.editText3);
		editText.setText(noteText);

		TextView latitudeTextView = (TextView) findViewById(R.id.latitude1);
		latitudeTextView.setText(Double.toString(latitude));

		TextView longitudeTextView = (TextView) findViewById(R.id.longitude1);
		longitudeTextView.setText(Double.toString(longitude));

		TextView dateTextView = (TextView) findViewById(R.id.creationdate);
		dateTextView.setText(formatDate(timestamp, "dd/MM/yyyy hh:mm a"));

		dateTextView = (TextView) findViewById(R.id.updationdate);
		dateTextView.setText(formatDate(updateTimestamp, "dd/MM/yyyy hh:mm a"));

		// The address comes from the note's stored coordinates, not from currentLocation.
		String address = getAddress(latitude, longitude);

		TextView locationTextView = (TextView) findViewById(R.id.location);
		locationTextView.setText(address);
	}

	/**
	 * Called on every update while registered. dismiss is repeated on each call.
	 */
	public void onLocationChanged(Location location) {
		currentLocation = location;
		progressDialog.dismiss();
	}

	protected void onPause() {
		super.onPause();
		// Stops updates while the activity is not in the foreground, matching the request in
		// onResume.
		locationManager.removeUpdates(this);
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	protected void onResume() {
		super.onResume();

		if (bestProvider != null) {
			// Asks for updates at most every 20000 ms and only after a move of at least 1 metre.
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void openMap(View view) {
		// The note's point is passed as both the start and the destination of a map URL, opened
		// with ACTION_VIEW.
		Intent in = new Intent("android.intent.action.VIEW",
				Uri.parse("http://maps.google.com/maps?saddr=" + latitude + ","
						+ longitude + "&daddr=" + latitude + "," + longitude));

		startActivity(in);
	}

	/**
	 * Reads the title from editText2 and the text from editText3, the same views onCreate filled.
	 */
	public void updateNote(View view) {
		EditText titleEditText = (EditText) findViewById(R.id.editText2);

		String title = titleEditText.getText().toString();

		EditText editText = (EditText) findViewById(R.id.editText3);
		String noteText = editText.getText().toString();

		boolean updateResult;

		// The note is saved only when both StringUtils checks pass on the text. The title is not checked.
		if (StringUtils.isNotBlank(noteText) && StringUtils.isNotEmpty(noteText)) {

			NotesDb db = new NotesDb(this);
			db.open();

			// Writes to the row loaded in onCreate. A blank text leaves the activity open with
			// only a toast.
			updateResult = db.updateNote(rowId, title, noteText);

			db.close();

			String infoText;

			if (updateResult) {
				infoText = "Successfully updated the note";
			} else {
				infoText = "Error while updating the note";
			}

			Toast.makeText(getApplicationContext(), infoText, Toast.LENGTH_SHORT).show();

			Intent in = new Intent(this, TextMemoListActivity.class);
			startActivity(in);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "Note cannot be blank", Toast.LENGTH_SHORT).show();
		}
	}

}
