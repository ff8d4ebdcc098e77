/*
 * Runs a local search for a category near the device, lists the results, and opens a detail screen
 * when a listing is tapped. onCreate reads the category and picks a location: the last known fix,
 * or a fixed fallback point. It then copies two bundled database assets into the databases folder
 * if they are absent, reads home and work addresses from the first profile row, fetches listings
 * and reports their impressions. loadResults repeats the fetch and rebuilds the list, and onStart
 * runs a SearchListLoadTask. Location updates replace lastLocation and dismiss the progress
 * dialog. gridLocation, when set, overrides lastLocation in every fetch and in onSearchClick.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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
import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADSearchListActivity extends Activity implements LocationListener {

	/**
	 * This default is replaced by the "category" extra whenever extras exist, and becomes null if
	 * that key is missing.
	 */
	String category = "pizza";
	String startAddress = "";
	String homeAddress = "";
	String workAddress = ""; 
	
	GeoPoint2 gridLocation = null;

	private LocationManager locationManager;
	private String provider;
	private Location lastLocation;

	/**
	 * Every fetch replaces this list. openDetail indexes into it, so a position must come from the
	 * adapter built on the same list.
	 */
	ArrayList<YelpBusiness> results;

	ProgressDialog progressDialog;

	private ListView listView;

	/**
	 * This stays null until the service connection sets it, so onPause and onDestroy check for
	 * null before stopping speech.
	 */
	CluzeeService cluzeeService;

	private ServiceConnection serviceConnection = new SearchListServiceConnection(
			this);

	/**
	 * This value is used as the uid until preferences hold an "InstallId" value.
	 */
	String installId = "CluzeeUsr";
	boolean fromHome = false;

	GeoLookup geoLookup = new GeoLookup();

	private void copyPdpAsset() throws IOException {
		// Copies the bundled asset into the app's databases folder
		InputStream myInput = getBaseContext().getAssets().open("pdp1");
		OutputStream myOutput = new FileOutputStream(
				"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
		byte[] buffer = new byte[1024];
		int length;
		// Each pass writes exactly the bytes read; for example, a 2500-byte asset is copied as
		// 1024, 1024 and 452 bytes. The loop ends when read returns -1.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private void copyRecEngineAsset() throws IOException {
		// Copies the bundled asset into the app's databases folder
		InputStream myInput = getBaseContext().getAssets().open(
				"cluzeerecengine");
		// The target path is inside the databases folder that onCreate creates before calling
		// this.
		OutputStream myOutput = new FileOutputStream(
				"/data/data/com.obvemex.cluzee.ui/databases/cluzeerecengine");
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	double roundDistance(double d) {
		// Example: 3.14159 becomes 3.14. Locale.US fixes '.' as the decimal separator, so
		// Double.valueOf can parse the result.
		DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		// "#.##" drops trailing zeros, so 3.0 formats as "3" and parses back to 3.0.
		return Double.valueOf(twoDForm.format(d));
	}

	public double getLatitudeOf(String businessAddress) {
		// This returns whatever geoLookup.latitude gives for the address.
		return geoLookup.latitude(businessAddress, this);
	}

	// Reports a click on a listing to the notify service; the response
	// body is read and dropped.
	public String notifyClick(String splitLidCandidate, String installId,
			String version) {
		String statusLine = "";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// The click event sends the listing id passed in as l_id and the install id as uid.
			String serviceUrl = "http://local.xad.com/rest/notify?t="
					+ "click"
					+ "&k=YOUR_XAD_API_KEY"
					+ "&l_id="
					+ splitLidCandidate
					+ "&uid="
					+ installId
					+ "&v=1.1";

			dbf.newDocumentBuilder();
			java.net.URL url = new java.net.URL(serviceUrl);
			java.net.URLConnection conn = url.openConnection();
			Map headers = conn.getHeaderFields();
			for (Iterator i = headers.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, List<String>> entry = (Map.Entry<String, List<String>>) i
						.next();
				String headerName = entry.getKey();
				statusLine += "HeaderName: " + headerName;
				List<String> headerValues = entry.getValue();
				for (String value : headerValues) {
					statusLine += "HeaderValue: " + value;
				}
			}

			InputStream is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));

			String line = null;
			line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();
		} catch (MalformedURLException me) {
			me.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusLine;
	}

	// Reports an impression for every listing shown in one request.
	public String notifyImpressions(ArrayList<YelpBusiness> results2,
			String installId, String version) {
		String statusLine = "";

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			String serviceUrl = "";
			String impressions = "";
			// One l_id pair is added per listing, using its getAddress value. Two listings "a" and
			// "b" give "&l_id=a&l_id=b", and an empty list adds no l_id at all.
			for (int i = 0; i < results2.size(); i++) {
				impressions += "&l_id=" + results2.get(i).getAddress();
			}
			serviceUrl = "http://local.xad.com/rest/notify?t="
					+ "imp"
					+ "&k=YOUR_XAD_API_KEY" + impressions
					+ "&uid=" + installId + "&v=1.1";

			dbf.newDocumentBuilder();
			java.net.URL url = new java.net.URL(serviceUrl);
			java.net.URLConnection conn = url.openConnection();
			Map headers = conn.getHeaderFields();
			// Only the response headers are collected into the returned text. The body is read and
			// dropped below.
			for (Iterator i = headers.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, List<String>> entry = (Map.Entry<String, List<String>>) i
						.next();
				String headerName = entry.getKey();
				statusLine += "HeaderName: " + headerName;
				List<String> headerValues = entry.getValue();
				for (String value : headerValues) {
					statusLine += "HeaderValue: " + value;
				}
			}

			InputStream is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));

			String line = null;
			line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();
		} catch (MalformedURLException me) {
			me.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusLine;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Speech is stopped while the service reference is still held, and the connection is
		// unbound afterwards.
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
		unbindService(serviceConnection);
	}

	public void openDetail(int pos) {
		Intent detailsintent = new Intent(this,
				xADTaxiDetailActivity.class);
		// The extras are filled from the listing's getters as named: the name from getAlias, and
		// the street from the photo URL, image URL, a newline, the phone and the URL.
		detailsintent.putExtra("name", results.get(pos).getAlias());
		detailsintent
				.putExtra(
						"street",
						results.get(pos).getPhotoUrl() + " " + results.get(pos).getImageUrl()
								+ "\n" + results.get(pos).getPhone() + " "
								+ results.get(pos).getUrl());
		// For example, a rating of 1.23456 is sent as a dist of 1.23.
		detailsintent.putExtra("dist", roundDistance(results.get(pos).getRating()));
		detailsintent.putExtra("phone", results.get(pos).getRatingUrl());
		detailsintent.putExtra("latitude", results.get(pos).getLatitude());
		detailsintent.putExtra("longitude", results.get(pos).getLongitude());
		detailsintent.putExtra("locationid", "temp");
		// The lid uses the same getAddress value that notifyImpressions sends as l_id.
		detailsintent.putExtra("lid", results.get(pos).getAddress());
		
		ArrayList<String> reviewAuthors = new ArrayList<String>();
		ArrayList<String> ratings = new ArrayList<String>();
		ArrayList<String> reviewDates = new ArrayList<String>();
		ArrayList<String> reviewTitles = new ArrayList<String>();
		ArrayList<String> reviewDescs = new ArrayList<String>();
		
		
		// Each review adds one entry at the same index in all five arrays: author from getAddress,
		// rating from getDistance as text, date from getPhone, title from getName and description
		// from getWebsite. An empty review list still sets the flag to 1, with empty arrays.
		if (results.get(pos).getReviews() != null){
			
			detailsintent.putExtra("reviewpresent", 1);
			for (int i = 0; i < results.get(pos).getReviews().size(); i++){
				reviewAuthors.add(results.get(pos).getReviews().get(i).getAddress());
				ratings.add(Double.toString(results.get(pos).getReviews().get(i).getDistance()));
				reviewDates.add(results.get(pos).getReviews().get(i).getPhone());
				reviewTitles.add(results.get(pos).getReviews().get(i).getName());
				reviewDescs.add(results.get(pos).getReviews().get(i).getWebsite());
				
			}
			detailsintent.putExtra("reviewauthor", reviewAuthors.toArray(new String[reviewAuthors.size()]));
			detailsintent.putExtra("rating", ratings.toArray(new String[ratings.size()]));
			detailsintent.putExtra("date", reviewDates.toArray(new String[reviewDates.size()]));
			detailsintent.putExtra("title", reviewTitles.toArray(new String[reviewTitles.size()]));
			detailsintent.putExtra("desc", reviewDescs.toArray(new String[reviewDescs.size()]));
			
		} else {
			// With the flag set to 0, no review arrays are added.
			detailsintent.putExtra("reviewpresent", 0);
		}
		
		// The menu and reservation keys are added only when their flag is true. Otherwise the
		// receiver finds the keys absent.
		if (results.get(pos).getAttribution() == true){
			detailsintent.putExtra("allmenuavailable", "true");
			detailsintent.putExtra("allmenuurl", results.get(pos).getNote());
		}
		
		if (results.get(pos).getOpen() == true){
			detailsintent.putExtra("opentableavailable", "true");
			detailsintent.putExtra("opentablerestid", results.get(pos).getName());
		}
		
		startActivity(detailsintent);

	}

	public double getLongitudeOf(String businessAddress) {
		// This returns geoLookup.longitude for the address.
		return geoLookup.longitude(businessAddress, this);
	}

	void bindCluzeeService() {
		Intent serviceIntent = new Intent(this, CluzeeService.class);
		// BIND_AUTO_CREATE creates the service if it is not already running while bound.
		bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
	}

	/**
	 * This rereads the install id, refetches and replaces the adapter. Unlike onCreate, it sets no
	 * empty view, wires SearchListItemClickListener and reports no impressions.
	 */
	public void loadResults() {
			results = new ArrayList<YelpBusiness>();

			ResultFetcher resultFetcher = new ResultFetcher();

			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			if (preferences != null) {
				if (preferences.contains("InstallId")) {
					installId = preferences.getString("InstallId", "CluzeeUsr");
				}

			}

			// gridLocation takes precedence. Otherwise lastLocation is used, which onCreate
			// guarantees is non-null.
			if (gridLocation != null) {
				results = resultFetcher.fetchListings(gridLocation.getLatitude(),
						gridLocation.getLongitude(), category, false, installId);
			} else {
				results = resultFetcher.fetchListings(lastLocation
						.getLatitude(), lastLocation.getLongitude(), category, false,
						installId);
			}

			String[] fetchedArray = new String[results.size()];
			for (int i = 0; i < results.size(); i++) {
				fetchedArray[i] = results.get(i)
						.getAlias();

			}

			ThemeListAdapter listAdapter = new ThemeListAdapter(
					this, results);

			listView = (ListView) findViewById(R.id.ListView01);
			listView.setAdapter(listAdapter);

			listView.setOnItemClickListener(new SearchListItemClickListener(this));

	}

	/**
	 * The dialog receives the home and work addresses that onCreate loaded from the first profile
	 * row, and they are empty strings if none were stored. Its result goes to a
	 * SearchListAddressListener.
	 */
	public void getLocation(View view) {
		HistoryDialog dialog = new HistoryDialog(
				xADSearchListActivity.this, homeAddress, workAddress,
				new SearchListAddressListener(this));
		dialog.show();
	}
	
	public void goHome(View view) {
		Intent homeintent = new Intent(xADSearchListActivity.this,
				CluzeeHomeActivity.class);
		startActivity(homeintent);
}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localactivity);
		// fromHome is reset first, so it is true only when the extra says so.
		fromHome = false;
		Bundle passedBundle = getIntent().getExtras();
		if (passedBundle != null) {
			category = passedBundle.getString("category");
			fromHome = passedBundle.getBoolean("fromhome");

		}

		// This preset survives only when no provider is enabled. Otherwise the provider's last fix
		// replaces it, and a null fix is caught below.
		lastLocation = new Location("dummyprovider");		
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// getBestProvider with enabledOnly=true returns null when every provider is off. In that
		// case provider stays null, and onResume requests no updates.
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Please enable location service under phone settings for most accurate results",
					Toast.LENGTH_LONG).show();
		}

		// Fall back to the default location when none is known
		if (lastLocation == null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}

		// The dialog stays up until onLocationChanged dismisses it. The thread started next is
		// also given this activity.
		progressDialog = ProgressDialog.show(this, "Please wait..",
				"Cluzee is running local search..", true);

		Thread databaseCopyThread = new SearchListDismissThread(this);
		databaseCopyThread.start();

		File f = new File(
				"/data/data/com.obvemex.cluzee.ui/databases");
		// The folder must exist before the asset files below can be created in it.
		f.mkdirs();

		String[] filelist = f.list();
		if (filelist == null) {
			System.out.println("There are no files");

		} else {
			for (int i = 0; i < filelist.length; i++) {
				String filename = filelist[i];

			}
		}

		try {
			File f1 = new File(
					"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			// createNewFile makes an empty file first. If the copy then fails, the partial file is
			// deleted so the next launch retries, and the error is rethrown to the outer catch,
			// which prints it.
			if (!f1.exists()) {
				if (f1.createNewFile()) {
					try {
						copyPdpAsset();
					} catch (IOException e) {
						f1.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}

		} catch (FileNotFoundException fnfe1) {
			fnfe1.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		try {
			File f1 = new File(
					"/data/data/com.obvemex.cluzee.ui/databases/cluzeerecengine");
			// The same copy-once rule applies to the second asset.
			if (!f1.exists()) {
				if (f1.createNewFile()) {
					try {
						copyRecEngineAsset();
					} catch (IOException e) {
						f1.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}

		} catch (FileNotFoundException fnfe1) {
			fnfe1.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		ProfileDatabase profileDatabase = new ProfileDatabase(this);
		// The database is reopened before the query and closed once the first row has been read.
		profileDatabase.reopen();
		Cursor cursor = profileDatabase.getAllProfiles();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Addresses are taken only from the first profile row, and only when non-null and
				// passing StringUtils.isNotBlank.
				if (cursor.getString(cursor
						.getColumnIndex("home_addr")) != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(cursor
								.getColumnIndex("home_addr")))) {
					homeAddress = cursor.getString(cursor
							.getColumnIndex("home_addr"));
				}

				if (cursor.getString(cursor
						.getColumnIndex("work_addr")) != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(cursor
								.getColumnIndex("work_addr")))) {
					workAddress = cursor.getString(cursor
							.getColumnIndex("work_addr"));
				}
			}
		}
		profileDatabase.close();

		TextView titleField = (TextView) findViewById(R.id.localtitle);
		// For example, the category "pizza" gives the title "Local Search - pizza".
		titleField.setText("Local Search - " + category);

		results = new ArrayList<YelpBusiness>();

		ResultFetcher resultFetcher = new ResultFetcher();

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (preferences != null) {
			if (preferences.contains("InstallId")) {
				installId = preferences.getString("InstallId", "CluzeeUsr");
			}

		}

		if (gridLocation != null) {
			results = resultFetcher.fetchListings(gridLocation.getLatitude(),
					gridLocation.getLongitude(), category, false, installId);
		} else {
			results = resultFetcher.fetchListings(lastLocation
					.getLatitude(), lastLocation.getLongitude(), category, false,
					installId);
		}

		String[] fetchedArray = new String[results.size()];

		for (int i = 0; i < results.size(); i++) {
			fetchedArray[i] = results.get(i)
					.getAlias();

		}

		ThemeListAdapter listAdapter = new ThemeListAdapter(
				this, results);

		listView = (ListView) findViewById(R.id.ListView01);
		// The empty view is shown in place of the list when the fetch returns no listings.
		listView.setEmptyView(findViewById(R.id.empty1));
		listView.setAdapter(listAdapter);

		listView
				.setOnItemClickListener(new SearchListRepeatClickListener(this));

		// The install id is passed both as the uid and as the version argument.
		notifyImpressions(results, installId, installId);

	}

	@Override
	protected void onPause() {
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
		super.onPause();
		// Updates are removed on every pause. onResume requests them again only when a provider
		// was found.
		locationManager.removeUpdates(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Updates are requested at most about every 20000 ms and after movement of at least 1
		// metre.
		if (provider != null)
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
	}

	@Override
	public void onLocationChanged(Location location) {

		// The new fix is used by later fetches only when gridLocation is null.
		lastLocation = location;

		progressDialog.dismiss();

	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onStart() {
		super.onStart();

		// This runs on every start, including right after onCreate has already fetched once.
		new SearchListLoadTask(this).execute();
	}

	public void onSearchClick(View view) {
		Intent localMapIntent = new Intent(this, xADLocalMapActivity.class);
		localMapIntent.putExtra("category", category);
		// The map screen gets the same location choice as the fetch: gridLocation when it is set,
		// otherwise lastLocation.
		if (gridLocation != null) {
			localMapIntent.putExtra("longitude", gridLocation.getLongitude());
			localMapIntent.putExtra("latitude", gridLocation.getLatitude());
		} else {
			localMapIntent.putExtra("longitude", lastLocation.getLongitude());
			localMapIntent.putExtra("latitude", lastLocation.getLatitude());
		}
		startActivity(localMapIntent);

	}
}
