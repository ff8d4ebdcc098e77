/*
 * Home screen that starts a background load under a progress dialog and copies bundled database
 * files out of the assets. It also turns a tapped menu position into the matching feature screen.
 * copyDatabase and copyDatabasePhp share copyAsset, which writes over whatever file is at the
 * database path, so any data already in that file is replaced.
 */
package com.obvemex.cluzee.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obvemex.cluzee.ui.carconfirm.TripPlannerActivity;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyActivity;
import com.obvemex.cluzee.ui.local.taxi.TaxiMagicInputActivity;
import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.php.PhpHomeActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.settings.CluzeeSettings;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The home screen: HomeLoadTask prepares the databases and fills the menu list, and a tap on a row
 * opens that row's feature screen.
 */
public class CluzeeHomeActivity extends CluzeeBaseActivity {

	ListView list;

	boolean cluzeeReaderON = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cluzeehomeactivity);

		// The four-argument show makes the dialog indeterminate; it is kept in the inherited
		// dialog field while HomeLoadTask runs with no parameters.
		dialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
		new HomeLoadTask(this, this).execute(new String[0]);
	}

	void copyDatabase() throws IOException {
		copyAsset("pdp1");
	}

	void copyDatabasePhp() throws IOException {
		copyAsset("php");
	}

	/**
	 * Copies the asset of this name byte for byte to the database file of the same name, e.g.
	 * "php" lands at getDatabasePath("php"); the databases folder must already exist or
	 * FileOutputStream throws, and any IOException goes to the caller.
	 */
	private void copyAsset(String name) throws IOException {
		// Open the bundled database as the input stream
		InputStream myInput = getBaseContext().getAssets().open(name);

		// Open the just created empty database file as the output stream
		OutputStream myOutput = new FileOutputStream(getDatabasePath(name));

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the asset, which ends the loop; each pass writes only the
		// length actually read, so the last partial buffer is not padded.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openSettings(View v) {
		startActivity(new Intent(this, CluzeeSettings.class));
	}

	/**
	 * Opens the feature screen of the home row at this position.
	 */
	public void openDetails(int position) {
		Intent intent = null;
		// Positions 0 to 12 each open one screen; any other position leaves intent null, so
		// nothing starts.
		switch (position) {
		case 0:
			intent = new Intent(this, DailyBriefActivity.class);
			break;
		case 1:
			intent = new Intent(this, EssentialHomeActivity.class);
			break;
		case 2:
			intent = new Intent(this, LocalSearchHomeActivity.class);
			break;
		case 3:
			intent = new Intent(this, ScheduleActivity.class);
			break;
		case 4:
			intent = new Intent(this, PhpHomeActivity.class);
			break;
		case 5:
			intent = new Intent(this, TaxiMagicInputActivity.class);
			// Only positions 5 and 12 add the fromhome extra, set to true.
			intent.putExtra("fromhome", true);
			break;
		case 6:
			intent = new Intent(this, NewsActivity.class);
			break;
		case 7:
			intent = new Intent(this, TextMemoListActivity.class);
			break;
		case 8:
			intent = new Intent(this, TripPlannerActivity.class);
			break;
		case 9:
			intent = new Intent(this, SocialHomeActivity.class);
			break;
		case 10:
			intent = new Intent(this, GKBuddyActivity.class);
			break;
		case 11:
			intent = new Intent(this, WeatherUpdatedActivity.class);
			break;
		case 12:
			intent = new Intent(this, DailyDealsActivity.class);
			intent.putExtra("fromhome", true);
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
}
