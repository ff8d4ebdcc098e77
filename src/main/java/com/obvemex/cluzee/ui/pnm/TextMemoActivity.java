/*
 * Creates a new note from the title and text fields and stamps it with the current time and the
 * current location. The text field can be prefilled from a "notetext" intent extra. The location
 * starts as the last known fix, or a fixed fallback, and is replaced by each update that arrives
 * while the activity is resumed. A progress dialog waits for a fix until onLocationChanged or
 * TextMemoDialogTimeoutThread closes it. onCreate also copies the "pnmdb" asset to the database
 * path if it is missing.
 */
package com.obvemex.cluzee.ui.pnm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.NotesDb;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class TextMemoActivity extends Activity implements LocationListener {
	private LocationManager locationManager;
	private String bestProvider;
	private Location currentLocation;
	ProgressDialog progressDialog;
	/**
	 * Holds only the extra used to prefill the field; addMemo reads the field into its own local
	 * of the same name.
	 */
	String noteText = "";

	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1, then closes both streams, so the
	 * caller must not reuse them.
	 */
	public void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	/**
	 * The time is taken when the button is pressed. The variable is reused: first for the title
	 * view editText2, then for the text view editText1.
	 */
	public void addMemo(View view) {
		Calendar calMemo = Calendar.getInstance();

		EditText editText2 = (EditText) findViewById(R.id.editText2);
		String title = editText2.getText().toString();
		editText2 = (EditText) findViewById(R.id.editText1);

		String noteText = editText2.getText().toString();

		// Both "" and "   " are rejected.
		if (StringUtils.isNotBlank(noteText) && StringUtils.isNotEmpty(noteText)) {

			NotesDb db = new NotesDb(this);
			db.open();
			
			// The coordinates are whatever currentLocation holds at this moment: the fallback, the
			// last known fix or the latest update.
			db.insertNote(title, noteText, calMemo.getTimeInMillis(),
					currentLocation.getLatitude(),
					currentLocation.getLongitude());

			Toast.makeText(getApplicationContext(), "Memo added successfully",
					Toast.LENGTH_SHORT).show();

			db.close();

			Intent in = new Intent(this, TextMemoListActivity.class);
			startActivity(in);
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					"Note Text cannot be blank", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textmemoactivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing extra keeps the initial "", so the field starts empty.
			if (extras.getString("notetext") != null) {
				noteText = extras.getString("notetext");
			}
		}

		EditText editText2 = (EditText) findViewById(R.id.editText1);
		editText2.setText(noteText);

		currentLocation = new Location("dummyprovider");
		currentLocation.setLatitude(41.86);
		currentLocation.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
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

		// getLastKnownLocation may return null, so the fallback is restored. addMemo depends on
		// currentLocation never being null.
		if (currentLocation == null) {
			currentLocation = new Location("dummyprovider");
			currentLocation.setLatitude(41.86);
			currentLocation.setLongitude(-87.68);
		}

		progressDialog = progressDialog.show(TextMemoActivity.this,
				"Please wait..", "Finding current location..", true);
		// The thread dismisses the dialog after five seconds if no fix has closed it.
		new TextMemoDialogTimeoutThread(this).start();

		String[] fileNames = new File("/data/data/com.obvemex.cluzee.ui/databases").list();

		if (fileNames == null) {
			System.out.println("There are no files");
		} else {
			for (int i = 0; i < fileNames.length; i++) {
				String fileName = fileNames[i];
			}
		}

		try {
			File dbFile = new File(getDatabasePath("pnmdb").getPath());

			// Here the FileOutputStream creates the file itself. A failure to open or copy is only
			// printed.
			if (!dbFile.exists()) {
				InputStream istr = getBaseContext().getAssets().open("pnmdb");
				FileOutputStream ostr = new FileOutputStream(getDatabasePath("pnmdb").getPath());
				copyStream(istr, ostr);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onLocationChanged(Location location) {
		// Each update replaces the location that addMemo will store.
		currentLocation = location;
		progressDialog.dismiss();
	}

	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(this);
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	protected void onResume() {
		super.onResume();

		if (bestProvider != null) {
			// Updates are registered only while resumed: at most every 20000 ms, with a minimum
			// move of 1 metre.
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
