/*
 * Searches listings for a category around the device's position and shows them in a list. onCreate
 * picks a location (last known fix of the best enabled provider, else fixed coordinates), shows a
 * progress dialog handed to DialogDismissThread, copies the bundled pdp1 database into the app's
 * databases folder on first run, reads zip code and city from the first profile row, then fetches,
 * binds and reports an impression for the results. onResume and onPause register and remove
 * location updates that only overwrite lastLocation. The fetches and onSearchClick prefer geoPoint
 * over lastLocation whenever it is set.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.ResultFetcher;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ThemeListAdapter;
import com.obvemex.cluzee.ui.YelpBusiness;
import com.obvemex.cluzee.ui.xADLocalMapActivity;
import com.obvemex.cluzee.ui.xADSearchDetailActivity;
import com.obvemex.cluzee.util.GeoLookup;

import org.apache.commons.lang3.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADSearchAPRListActivity extends Activity implements
		LocationListener {
	/**
	 * Obtained in onCreate; onPause calls removeUpdates on it without a null check, so it must be
	 * set before the first pause.
	 */
	private LocationManager locationManager;
	/**
	 * Null when no provider is enabled, in which case onResume registers no updates and the
	 * fallback coordinates stay in use.
	 */
	private String provider;
	/**
	 * Not null after onCreate: either a provider's last fix or the fixed fallback; each location
	 * update replaces it.
	 */
	private Location lastLocation;
	private ListView listView;

	String category = "pizza";
	String state = "";
	String zipCode = "";
	String cityName = "";

	/**
	 * When non-null, takes precedence over lastLocation for fetching and for the map screen; no
	 * code in this class assigns it.
	 */
	GeoPoint2 geoPoint = null;
	String installId = "CluzeeUsr";
	GeoLookup calculator = new GeoLookup();

	/**
	 * Streams the pdp1 asset into the fixed database path in 1024-byte chunks, overwriting any
	 * file there; onCreate calls it only when that file did not exist.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		// Copy from assets folder
		// database file should be placed under assets folder
		InputStream dbInput = null;
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
		OutputStream dbOutput = null;

		dbInput = this.getBaseContext().getAssets().open("pdp1");
		dbOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;

		// read returns -1 at end of stream, which ends the loop; only the counted bytes of each
		// chunk are written.
		while ((length = dbInput.read(buffer)) > 0) {
			dbOutput.write(buffer, 0, length);
		}
		// Close the streams
		dbOutput.flush();
		dbOutput.close();
		dbInput.close();
	}

	public double calculateDistance(String zipCode) {
		return calculator.latitude(zipCode, xADSearchAPRListActivity.this);
	}
	
	public double estimatePrice(String zipCode) {
		return calculator.longitude(zipCode, xADSearchAPRListActivity.this);
	}

	/**
	 * Set by onCreate and refreshResults; openDetail reads it by position, so it must match the
	 * list currently bound to the adapter.
	 */
	ArrayList<YelpBusiness> searchResults;

	// Reports a click on a listing to the ad service and returns the response headers
	public String sendClickNotify(String locationId, String uid, String version) {
		String headers = "";
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			docBuilderFactory.newDocumentBuilder();
			URL url = new URL(
					"http://local.xad.com/rest/notify?t=click&k=YOUR_XAD_KEY"
							+ "&l_id=" + locationId + "&uid=" + uid + "&v="
							+ "1.1");
			URLConnection conn = url.openConnection();
			Map<String, List<String>> hf = conn.getHeaderFields();
			// Header names and values are concatenated without separators into one string.
			for (Map.Entry<String, List<String>> entry : hf.entrySet()) {
				String key = entry.getKey();
				headers += "HeaderName: " + key;
				List<String> values = entry.getValue();
				for (String value : values) {
					headers += "HeaderValue: " + value;
				}
			}
			InputStream in = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in));

			// the response body is read but not used
			String line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Failures are printed and swallowed; the result then holds only the header text built
			// so far, or is empty.
			e.printStackTrace();
		}
		return headers;
	}

	// Reports the shown listings to the ad service and returns the response headers
	public String sendImpressionNotify(ArrayList<YelpBusiness> results,
			String uid, String version) {
		String headers = "";
		String locids = "";
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			// Adds one l_id per listing from getAddress; an empty list adds none. A null list
			// throws inside the try and yields an empty result.
			for (int i = 0; i < results.size(); i++) {
				locids += "&l_id=" + results.get(i).getAddress();
			}
			docBuilderFactory.newDocumentBuilder();
			URL url = new URL(
					"http://local.xad.com/rest/notify?t=imp&k=YOUR_XAD_KEY"
							+ locids + "&uid=" + uid + "&v=" + "1.1");

			URLConnection conn = url.openConnection();
			Map<String, List<String>> hf = conn.getHeaderFields();

			for (Map.Entry<String, List<String>> entry : hf.entrySet()) {
				String key = entry.getKey();
				headers += "HeaderName: " + key;
				List<String> values = entry.getValue();
				for (String value : values) {
					headers += "HeaderValue: " + value;
				}
			}
			InputStream in = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in));

			// the response body is read but not used
			String line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return headers;
	}

	/**
	 * Opens xADSearchDetailActivity; "lid" matches the l_id sent in impressions and "locationid"
	 * is always "temp". A position outside searchResults throws IndexOutOfBoundsException.
	 */
	public void openDetail(int position) {
		Intent intent = new Intent(xADSearchAPRListActivity.this,
				xADSearchDetailActivity.class);

		intent.putExtra("name", searchResults.get(position).getAlias());
		intent.putExtra("street", searchResults.get(position).getImageUrl()
				+ ", " + searchResults.get(position).getPhone() + ", "
				+ searchResults.get(position).getUrl() + ", "
				+ searchResults.get(position).getCategories() + "");
		intent.putExtra("phone", searchResults.get(position).getRatingUrl());
		intent.putExtra("latitude", searchResults.get(position).getLatitude());
		intent.putExtra("longitude", searchResults.get(position).getLongitude());
		intent.putExtra("locationid", "temp");
		intent.putExtra("lid", searchResults.get(position).getAddress());
		startActivity(intent);

	}

	/**
	 * Shown in onCreate; dismissed on the first location update.
	 */
	ProgressDialog progressDialog;

	/**
	 * Fetches again for the current category and position and rebinds the list, without sending an
	 * impression. The install id goes into a local variable, so the installId field is not updated
	 * here.
	 */
	public void refreshResults() {
		searchResults = new ArrayList<YelpBusiness>();
		ResultFetcher ls = new ResultFetcher();
		String id = "CluzeeUsr";
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (settings != null) {
			if (settings.contains("InstallId")) {
				id = settings.getString("InstallId", "CluzeeUsr");
			}
		}

		// Same precedence as onCreate: an explicit geoPoint wins, otherwise the last known or
		// fallback location is used.
		if (geoPoint != null) {
			searchResults = ls.fetchListings(geoPoint.getLatitude(), geoPoint.getLongitude(),
					category, false, id);
		} else {
			searchResults = ls.fetchListings(lastLocation.getLatitude(),
					lastLocation.getLongitude(), category, false, id);
		}

		String[] text = new String[searchResults.size()];
		for (int i = 0; i < searchResults.size(); i++) {
			text[i] = searchResults.get(i).getAlias();
		}
		ThemeListAdapter adapter = new ThemeListAdapter(this, searchResults);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);
		// Unlike onCreate, results refreshed here are bound to DefaultUserItemClickListener.
		listView.setOnItemClickListener(new DefaultUserItemClickListener(this));
	}

	/**
	 * Offers the profile's zip code and city, which stay empty strings if the first profile row
	 * lacked them.
	 */
	public void getLocation(View view) {
		HistoryDialog dlg = new HistoryDialog(this, zipCode, cityName,
				new AddressCallback(this));
		dlg.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume so no updates arrive while paused.
		locationManager.removeUpdates(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (provider != null) {
			// Asks for updates at most every 20000 ms and only after at least 1 metre of movement.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	public void goHome(View view) {
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}

	public void onSearchClick(View view) {
		Intent intent = new Intent(this, xADLocalMapActivity.class);
		intent.putExtra("category", category);
		if (geoPoint != null) {
			intent.putExtra("longitude", geoPoint.getLongitude());
			intent.putExtra("latitude", geoPoint.getLatitude());
		} else {
			intent.putExtra("longitude", lastLocation.getLongitude());
			intent.putExtra("latitude", lastLocation.getLatitude());
		}
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localapractivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			category = extras.getString("category");
		}

		// Placeholder so lastLocation holds a value even before a provider is queried.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// An empty Criteria with enabledOnly true returns an enabled provider, or null when none
		// is enabled.
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			// getLastKnownLocation can return null when the provider has no fix yet; the check
			// below covers that.
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG).show();
		}

		// Falls back to the same fixed coordinates (41.86, -87.68) used as the placeholder above.
		if (lastLocation == null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}

		// Indeterminate dialog; DialogDismissThread gets this activity, and onLocationChanged also
		// dismisses it.
		progressDialog = ProgressDialog.show(this, "Please wait..",
				"Cluzee is running local search..", true);
		new DialogDismissThread(this).start();

		File f = new File("/data/data/com.obvemex.cluzee.ui/databases");
		// Makes sure the databases folder exists so createNewFile below does not fail for a
		// missing parent.
		f.mkdirs();
		String files[] = f.list();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				String item = files[i];
			}
		}

		try {
			File file = new File(
					"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			// The asset is copied only the first time; once the file exists it is left as is. A
			// failed copy is removed so a later start retries it.
			if (!file.exists()) {
				// Creates an empty file first, guarded by exists() and createNewFile's result;
				// copyDatabaseFromAssets then overwrites it.
				boolean success = file.createNewFile();
				if (success) {
					try {
						copyDatabaseFromAssets();
					} catch (IOException e) {
						file.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e) {
			// Copy failures are only printed; onCreate continues and opens ProfileDatabase
			// regardless.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ProfileDatabase profileData = new ProfileDatabase(this);
		// reopen is called before querying, and close only after the needed columns have been
		// read.
		profileData.reopen();
		Cursor cursor = profileData.getAllProfiles();
		// Only the first profile row is read; columns 8 and 7 hold zip code and city, each kept
		// only if non-null and accepted by StringUtils.isNotBlank.
		if ((cursor != null) && (cursor.moveToFirst())) {
			if ((cursor.getString(8) != null)
					&& (StringUtils.isNotBlank(cursor.getString(8)))) {
				zipCode = cursor.getString(8);
			}
			if ((cursor.getString(7) != null)
					&& (StringUtils.isNotBlank(cursor.getString(7)))) {
				cityName = cursor.getString(7);
			}
		}
		profileData.close();

		final TextView title = (TextView) findViewById(R.id.localtitle);
		title.setText("Local Search - " + category);

		searchResults = new ArrayList<YelpBusiness>();
		ResultFetcher ls = new ResultFetcher();
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (settings != null) {
			if (settings.contains("InstallId")) {
				// Unlike refreshResults, this stores the id in the installId field, which the
				// impression below also uses.
				installId = settings.getString("InstallId", "CluzeeUsr");
			}
		}

		if (geoPoint != null) {
			searchResults = ls.fetchListings(geoPoint.getLatitude(), geoPoint.getLongitude(),
					category, false, installId);
		} else {
			searchResults = ls.fetchListings(lastLocation.getLatitude(),
					lastLocation.getLongitude(), category, false, installId);
		}

		String[] text = new String[searchResults.size()];
		for (int i = 0; i < searchResults.size(); i++) {
			text[i] = searchResults.get(i).getAlias();
		}
		ThemeListAdapter adapter = new ThemeListAdapter(this, searchResults);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);
		// The initial results go to GarageItemClickListener.
		listView.setOnItemClickListener(new GarageItemClickListener(this));

		// The install id is passed as both uid and version; the returned header text is discarded.
		sendImpressionNotify(searchResults, installId, installId);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Only stores the new fix and closes the progress dialog; the list is not refetched until
		// refreshResults runs.
		lastLocation = location;
		progressDialog.dismiss();
	}

	/**
	 * Empty bodies satisfy the LocationListener interface; provider changes are ignored.
	 */
	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
