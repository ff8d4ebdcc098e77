/*
 * Lists nearby businesses of one category from Yelp and opens detail or map screens for them.
 * onCreate reads the category, picks a starting location (the last known fix, or a fixed default),
 * and starts YelpSearchTask. It then copies two bundled databases from assets on first run and
 * reads home and work addresses from the first profile. loadBusinesses turns the Yelp JSON reply
 * into YelpRestaurant rows with downloaded photos and star images, appends an attribution row,
 * dismisses progressDialog and fills the list. Before loadBusinesses runs, userLocation and
 * progressDialog must be set by the helper classes built with this activity.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.util.GeoLookup;

public class YelpSearchListActivity extends Activity implements LocationListener {
	/**
	 * Default category when the intent has no extras. If the intent has extras but no "category"
	 * key, getString sets this to null.
	 */
	String category = "pizza";
	String searchText = "";
	String homeAddress = "";
	String workAddress = "";
	/**
	 * Point searched by loadBusinesses, and preferred by the map buttons when set. Nothing in this
	 * class assigns it.
	 */
	GeoPoint2 userLocation = null;
	/**
	 * Null until the service is bound. Every use here checks for null first.
	 */
	CluzeeService cluzeeService;
	private ServiceConnection serviceConnection = new YelpServiceConnection(this);
	/**
	 * Replaced in onCreate only when preferences hold an "InstallId" key.
	 */
	String installId = "CluzeeUsr";
	boolean fromHome = false;

	private LocationManager locationManager;
	private String locationProvider;
	/**
	 * Fallback point for the map buttons. Each fix in onLocationChanged replaces it.
	 */
	Location lastLocation;
	GeoLookup distanceHelper = new GeoLookup();
	
	/**
	 * Rows by list position, read in openDetailActivity. After loadBusinesses, the last row is
	 * always the attribution row.
	 */
	ArrayList<YelpRestaurant> businesses;
	
	ProgressDialog progressDialog;
	org.json.simple.parser.JSONParser jsonParser;
	
	/**
	 * Downloads an image after replacing every "o.jpg" in the URL with "m.jpg"; for example,
	 * ".../a/o.jpg" becomes ".../a/m.jpg". Any failure, including a null URL, returns null instead
	 * of throwing. The download blocks the calling thread.
	 */
	final Drawable loadImageFromUrl(String url2) {
		Drawable drawable = null;
		try {
			url2 = url2.replace("o.jpg", "m.jpg");
			InputStream is = (InputStream) new URL(url2).getContent();
			drawable = Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			drawable = null;
		}
		return drawable;	
	}
	
	/**
	 * Copies the bundled "pdp1" asset into the app's databases folder in 1 KB chunks, truncating
	 * any file already there. onCreate creates the empty file first and deletes it if this throws.
	 */
	private void copyPdp1Database() throws IOException{

		//Open your local db as the input stream
		InputStream myInput = getBaseContext().getAssets().open("pdp1");
		// Path to the just created empty db
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, and the > 0 test stops the loop on that.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	
	/**
	 * Same copy as copyPdp1Database, for the "cluzeerecengine" asset and file.
	 */
	private void copyRecEngineDatabase() throws IOException{

		//Open your local db as the input stream
		InputStream myInput = getBaseContext().getAssets().open("cluzeerecengine");
		// Path to the just created empty db
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/cluzeerecengine";
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	
	/**
	 * Returns the latitude that distanceHelper.latitude gives for the address.
	 */
	public double getLatitudeFromAddress(String stringAddress) {
		return distanceHelper.latitude(stringAddress, this);
	}
	
	/**
	 * Returns the longitude that distanceHelper.longitude gives for the address.
	 */
	public double getLongitudeFromAddress(String stringAddress) {
		return distanceHelper.longitude(stringAddress, this);
	}
	
	/**
	 * BIND_AUTO_CREATE creates the service if it isn't running. serviceConnection receives the
	 * binding, and onDestroy unbinds it.
	 */
	void bindCluzeeService() {	
		Intent i = new Intent(this, CluzeeService.class);
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	public void loadBusinesses() {
		XPathFactory xpFactory = XPathFactory.newInstance();
		XPath xpath = xpFactory.newXPath();
		String zipcode = "";
		InputSource locationXML = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?latlng=" + userLocation.getLatitude() + "," + userLocation.getLongitude() + "&sensor=true");
		try {
			zipcode = (String) xpath.evaluate("//GeocodeResponse/result/address_component[type=\"postal_code\"]/long_name/text()", locationXML, XPathConstants.STRING);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		// A new list on each call, so a repeat search replaces the earlier rows instead of adding
		// to them.
		businesses = new ArrayList<YelpRestaurant>();
		YelpApiClient yapi = new YelpApiClient();
		// Searches by category at userLocation. A null userLocation throws here and above.
		String results = yapi.searchByCoordinates(category, userLocation.getLatitude(), userLocation.getLongitude());
    	jsonParser = new org.json.simple.parser.JSONParser();
    	org.json.simple.JSONObject obj = null;
    	try {
    	    obj = (org.json.simple.JSONObject) jsonParser.parse(results);
    	} catch (org.json.simple.parser.ParseException e) {
    	    System.out.println("Error: could not parse JSON response:");
    	    System.out.println(results);
    	}
    	// An unparseable reply leaves bizs null, so the loop below ends at once and only the
    	// footer row is shown.
    	org.json.simple.JSONArray bizs = obj != null ? (org.json.simple.JSONArray) obj.get("businesses") : null;
    	// One bad entry, such as a missing field, aborts the rest of the loop. Businesses already
    	// added are kept.
    	try {	
    		int length = bizs.size();
    		for (int x = 0; x < length; x++) {
    			org.json.simple.JSONObject y = (org.json.simple.JSONObject) bizs.get(x);
    			org.json.simple.JSONObject z = (org.json.simple.JSONObject) y.get("location");
    			org.json.simple.JSONArray displayAddress = (org.json.simple.JSONArray) z.get("display_address");
    			org.json.simple.JSONArray cats = (org.json.simple.JSONArray) y.get("categories");
    			// Joins category titles with ", "; for example, Pizza and Italian give "Pizza,
    			// Italian". A missing or empty array leaves "".
    			String catString = "";
    			if (cats != null && cats.size() > 0) {
    				for (int ii=0; ii<cats.size(); ii++) {
    					org.json.simple.JSONObject cat = (org.json.simple.JSONObject) cats.get(ii);
    					if (ii < cats.size()-1) {
    						catString += cat.get("title").toString() + ", ";
    					}
    					else {
    						catString += cat.get("title").toString();
    					}
    				}
    			}
    			// The casts need decimal coordinates. json-simple gives Double only for numbers
    			// with a fraction or exponent, and Long otherwise.
    			org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) y.get("coordinates");
    			Double lat = (Double) coordinates.get("latitude");
    			Double lon = (Double) coordinates.get("longitude");
    			String address = "";
    			if (displayAddress != null) {
    				// Flattens the address array's JSON text by stripping brackets and quotes; for
    				// example, ["1 Main St","Chicago, IL"] becomes 1 Main St,Chicago, IL.
    				address = displayAddress.toString().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
    			}
    			// name, alias, image_url, phone, url, review_count and rating must all be present,
    			// since a null throws on toString. review_count must be a whole number for
    			// parseInt. The fifth argument is always empty here.
    			YelpRestaurant business = new YelpRestaurant(y.get("name").toString(),
    				    		address,			    	
    				    		y.get("alias").toString(),
    				    		Integer.parseInt(y.get("review_count").toString()),
    				    		"",
    				    		y.get("image_url").toString(),
    				    		y.get("phone").toString(),
    				    		y.get("url").toString(),
    				    		lat.toString(),
    				    		lon.toString(),
    				    		catString,
    				    		Double.parseDouble(y.get("rating").toString()));
    			// One blocking download per business, one after another, so the whole method takes
    			// at least as long as all the photo fetches together.
    			Drawable image = loadImageFromUrl(y.get("image_url").toString());
    	
    			Drawable rat = null;
    			// The rating is matched as text in half steps from 0.0 to 5.0. Any other value
    			// leaves rat null, and the business gets no star image.
    			if (y.get("rating").toString().equals("0.0")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_0);
    			}
    			else if (y.get("rating").toString().equals("1.0")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_1);
    			}
    			else if (y.get("rating").toString().equals("1.5")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_1_half);
    			}
    			else if (y.get("rating").toString().equals("2.0")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_2);
    			}
    			else if (y.get("rating").toString().equals("2.5")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_2_half);
    			}
    			else if (y.get("rating").toString().equals("3.0")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_3);
    			}
    			else if (y.get("rating").toString().equals("3.5")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_3_half);
    			}
    			else if (y.get("rating").toString().equals("4.0")) {
    				rat = getResources().getDrawable(R.drawable.stars_small_4);
    			}
    			else if (y.get("rating").toString().equals("4.5")) {
					rat = getResources().getDrawable(R.drawable.stars_small_4_half);
				}
    			else if (y.get("rating").toString().equals("5.0")) {
					rat = getResources().getDrawable(R.drawable.stars_small_5);
				}
				// The cast assumes the star resources are bitmaps. bb wraps the star bitmap, or a
				// null bitmap when no rating matched, so every business still gets a rating
				// drawable, which may draw nothing.
				Bitmap bits = rat == null ? null : ((BitmapDrawable) rat).getBitmap();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				if (bits != null)
					bits.compress(Bitmap.CompressFormat.PNG, 0, bos);
				BitmapDrawable bb = new BitmapDrawable(getResources(), bits);
		
				// A missing image from loadImageFromUrl leaves the business without an image.
				if (image instanceof BitmapDrawable) {
					// The downloaded bitmap is wrapped again with this activity's resources before
					// it is stored on the business.
					Bitmap bitmapOrg = ((BitmapDrawable) image).getBitmap();
					ByteArrayOutputStream bao = new ByteArrayOutputStream();
					bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, bao);
					business.setImage(new BitmapDrawable(getResources(), bitmapOrg));
				}
				business.setRatingImage(bb);
				businesses.add(business);
    		}	
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
   	
    	// Footer row flagged as attribution. It is added even when the search or parse failed, so
    	// the list always has at least this row. It has fixed coordinate text and empty name,
    	// address and URL fields.
    	YelpRestaurant review = new YelpRestaurant("", 
				"", 
				"", 
				0, 
				"", 
				"",
				"",
				"",
				"42.1617", 
				"88.1425",
				"",
				0.0);
		review.attribution = true;
		businesses.add(review);
    	
    	// progressDialog must already exist. It is dismissed only while showing, since
    	// onLocationChanged may already have dismissed it.
    	if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
    	
    	ListView listview = (ListView) findViewById(R.id.ListView01);
        listview.setEmptyView(findViewById(R.id.empty1));
        listview.setAdapter(null);
        listview.setAdapter(new YelpSearchAdapter(this, this, R.layout.yelprow,
				businesses));
		// Taps go to YelpSearchItemClickListener, which holds this activity.
		listview.setOnItemClickListener(new YelpSearchItemClickListener(this));
	}
	
	/**
	 * Offers the home and work addresses read in onCreate (empty strings if none were stored).
	 * AddressSetListener receives the choice.
	 */
	public void getLocation(View v) {
		HistoryDialog historyDialog = new HistoryDialog(this, homeAddress, workAddress, new AddressSetListener(this));
        historyDialog.show();
	}
	
	/**
	 * Starts the home screen with default flags, and does not finish this activity.
	 */
	public void goHome(View v) {
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Sends the row at position to the local detail screen. Coordinates go as doubles parsed from
	 * the stored text, and reviewpresent is always 0. Any failure, such as a position out of
	 * range, is printed and no screen opens.
	 */
	public void openDetailActivity(int position) {
		try {
			fromHome = false;
			Intent myIntent = new Intent(this, YelpLocalSearchDetailActivity.class);
			myIntent.putExtra("name", businesses.get(position).getName());
			myIntent.putExtra("street", businesses.get(position).getAddress());
			myIntent.putExtra("phone", businesses.get(position).getPhone());
			myIntent.putExtra("reviewpresent", 0);
			myIntent.putExtra("latitude",
					Double.parseDouble(businesses.get(position).getLatitude()));
			myIntent.putExtra("longitude",
					Double.parseDouble(businesses.get(position).getLongitude()));
			myIntent.putExtra("mobileurl", businesses.get(position).getUrl());
			startActivity(myIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.yelpsearchlistactivity);
	    // fromHome stays false unless the intent's "fromhome" extra is true.
	    fromHome = false;
	    Bundle extras = getIntent().getExtras();
	    if (extras != null) {
	    	category = extras.getString("category");
	    	fromHome = extras.getBoolean("fromhome");
	    }
		// A fixed default point, so lastLocation is never null even if the provider lookup below
		// yields nothing.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);
		
		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider -> use
		// default
		Criteria criteria = new Criteria();
		// true limits the choice to enabled providers. With null, no updates are requested in
		// onResume and the user is asked to enable location.
		locationProvider = locationManager.getBestProvider(criteria, true);
		if (locationProvider != null) {
			// getLastKnownLocation can return null when the provider has no fix yet. The check
			// below restores the default.
			lastLocation = locationManager.getLastKnownLocation(locationProvider);
		} else {
			Toast.makeText(
							getApplicationContext(),
							"Please enable location service under phone settings for most accurate results",
							Toast.LENGTH_LONG).show();
		}

		// Fall back to a default location when none is known
		if (lastLocation == null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}
		// The search task starts before the database copies and the profile read below, so it does
		// not wait for them.
		YelpSearchTask yelpTask = new YelpSearchTask(this, this);
        yelpTask.execute(new String[0]);
        
        String location = "/data/data/com.obvemex.cluzee.ui/databases";
        File f = new File(location);
        // mkdirs makes sure the databases folder exists before createNewFile below makes files in
        // it.
        f.mkdirs();
        String[] files = f.list();
        if (files == null) {
        	System.out.println("There are no files");
        }
        else {
        	for (int i = 0; i < files.length; ++i) {
        		String file = files[i];
        	}
        }
        //Trying to copy over pdp1 from assets
        try {
        	File dbF = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
        	// Copies happen only on first run: an existing file is never refreshed, and a failed
        	// copy is removed so a later run retries it.
        	if (!dbF.exists()) {
        		// createNewFile returns false only when the file already exists at that moment. In
        		// that case the copy is skipped for this run.
        		boolean result = dbF.createNewFile();
        		if (result) {
					try {
						copyPdp1Database();
					} catch (IOException e) {
						dbF.delete();
						throw e;
					}
				}
        		else {
        			System.out.println("File creation unsuccessful");
        		}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        //Trying to copy over cluzeerecengine from assets
        try {
        	// Same first-run copy as for pdp1, with the same cleanup of a failed copy.
        	File dbF = new File("/data/data/com.obvemex.cluzee.ui/databases/cluzeerecengine");
        	if (!dbF.exists()) {
        		boolean result = dbF.createNewFile();
        		if (result) {
					try {
						copyRecEngineDatabase();
					} catch (IOException e) {
						dbF.delete();
						throw e;
					}
				}
        		else {
        			System.out.println("File creation unsuccessful");
        		}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The profile database is opened only to read the saved addresses, and it is closed right
		// after.
		ProfileDatabase p = new ProfileDatabase(this);
        p.reopen();
        Cursor profile = p.getAllProfiles();
        if (profile != null) {
			// Only the first profile row is read, and an address is taken only if it is non-null
			// and passes the StringUtils.isNotBlank check.
			if (profile.moveToFirst()) {
				if (profile.getString(profile.getColumnIndex("home_addr")) != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(profile.getString(profile.getColumnIndex("home_addr")))) {
					homeAddress = profile.getString(profile.getColumnIndex("home_addr"));
				}
				if (profile.getString(profile.getColumnIndex("work_addr")) != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(profile.getString(profile.getColumnIndex("work_addr")))) {
					workAddress = profile.getString(profile.getColumnIndex("work_addr"));
				}
			}
		}
        p.close();
        
        TextView heading = (TextView) findViewById(R.id.localtitle);
		// Shows "null" in the heading when the category extra was missing.
		heading.setText("Local Search - " + category);

		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored InstallId replaces the default only when the key exists.
		if (myPrefs != null && myPrefs.contains("InstallId")) {
			installId = myPrefs.getString("InstallId", "CluzeeUsr");
		}
	}
	
	/**
	 * Opens the map for the category at userLocation when set, otherwise at lastLocation. It does
	 * the same as showLocationsOnMap.
	 */
	public void onSearchClick(View v) {
		Intent intent = new Intent(this, YelpLocalMapActivity.class);
		intent.putExtra("category", category);
		if (userLocation != null) {
			intent.putExtra("longitude", userLocation.getLongitude());
			intent.putExtra("latitude", userLocation.getLatitude());
		}
		else {
			intent.putExtra("longitude", lastLocation.getLongitude());
			intent.putExtra("latitude", lastLocation.getLatitude());
		}
		startActivity(intent);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (locationProvider != null) {
			// Asks for fixes at most every 20 seconds (20000 ms) and after moves of at least 1
			// metre. onPause removes them.
			locationManager.requestLocationUpdates(locationProvider, 20000, 1, this);
		}
	}

	@Override
	protected void onPause() {
		// Speech is cut off so it doesn't continue after the screen leaves the foreground.
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
		super.onPause();
		locationManager.removeUpdates(this);
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Each fix replaces lastLocation but leaves userLocation unchanged. progressDialog must
		// exist by the first fix, since it is dismissed without a check.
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
	public void onDestroy() {
		super.onDestroy();
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}
		// Releases the binding made by bindCluzeeService.
		unbindService(serviceConnection);
	}
	
	/**
	 * Sends the category and coordinates to the map screen, preferring userLocation over
	 * lastLocation.
	 */
	public void showLocationsOnMap(View v) {
		Intent myIntent = new Intent(this,
				YelpLocalMapActivity.class);
		myIntent.putExtra("category", category);
		if (userLocation != null) {
			myIntent.putExtra("longitude", userLocation.getLongitude());
			myIntent.putExtra("latitude", userLocation.getLatitude());
		}
		else {
			myIntent.putExtra("longitude", lastLocation.getLongitude());
			myIntent.putExtra("latitude", lastLocation.getLatitude());
		}
		startActivity(myIntent);
	}
}
