/*
 * Shows nearby taxi listings. onCreate picks a device position, falling back to fixed coordinates,
 * and copies bundled databases from assets on first run. It then reads home and work addresses
 * from the profile database, fetches taxi listings for the position and fills the list view
 * through TaxiRowAdapter. rankListings reorders results using per-business and per-category scores
 * kept in the rec engine database. openDetail raises those scores when a row is opened, then
 * starts the detail screen with that row's data as extras. Location updates run only between
 * onResume and onPause, and the service is bound through BindServiceTask in onStart and unbound in
 * onDestroy.
 */
package com.obvemex.cluzee.ui.local.taxi;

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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.db.RecEngineDb;
import com.obvemex.cluzee.db.RecentExercise;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.ResultFetcher;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpBusiness;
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
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class xADTaxiListActivity extends Activity implements LocationListener {

	/**
	 * Stays null until set; toggleReader checks for null before each use.
	 */
	CluzeeService service;
	String lastQuery = "";

	String homeAddress = "";
	String workAddress = "";
	/**
	 * Position used for the initial listing fetch and passed to the map screen; onCreate leaves it
	 * non-null, and onLocationChanged replaces it.
	 */
	private Location location;
	/**
	 * loadListings reads its coordinates, so it must be set before that call.
	 */
	GeoPoint2 currentPoint = null;
	private LocationManager locationManager;
	/**
	 * Best enabled provider chosen in onCreate; when it is null, no location updates are requested
	 * in onResume.
	 */
	private String providerName;
	private ListView listView;
	private String readerText = "";
	ProgressDialog progressDialog;
	boolean firstRun = true;

	/**
	 * Ranked listings backing the list view; openDetail indexes it by row position, so it must be
	 * the same list that was given to the adapter.
	 */
	ArrayList<YelpBusiness> taxiList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		setContentView(R.layout.taxilistactivity);

		// Fixed fallback coordinates, kept when no provider is enabled.
		location = new Location("dummyprovider");
		location.setLatitude(41.86);
		location.setLongitude(-87.68);
		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Define the criteria to select the best provider
		Criteria criteria = new Criteria();

		// Get the provider to be used for getting the location of the device
		providerName = locationManager.getBestProvider(criteria, true);

		// Get the location of the device if providerName is not null
		if (providerName != null) {
			// getLastKnownLocation returns null when the provider has no fix yet; the check below
			// then restores the same fallback coordinates.
			location = locationManager.getLastKnownLocation(providerName);
		}
		else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}

		if (location == null) {
			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
			// We are also setting the longitude and latitude value to default
		}

		// Indeterminate dialog shown while listings load; onLocationChanged dismisses it, and
		// DismissDialogThread is started alongside it.
		progressDialog = ProgressDialog.show(xADTaxiListActivity.this, "Please wait..", "Cluzee is searching taxis..",
				true);
		new DismissDialogThread(this).start();

		//make sure dir exists
		File database=new File("/data/data/com.obvemex.cluzee.ui/databases");
		// Creates the databases folder if it is missing, so pdp1 can be created inside it; when
		// the folder already exists it simply returns false.
		database.mkdirs();

		String[] fileStuff = database.list();

		if (fileStuff == null) {
			System.out.println("There are no files");
		} else {
			for (int i = 0; i < fileStuff.length; i++) {
				String LoadDiscover = fileStuff[i];
			}
		}
		//Also lets copy PDP file in, we need it
		try {
			File pdpFile = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");

			// Bundled databases are copied only on first run, when the file does not exist yet; an
			// existing file is never replaced, and a failed copy is removed so a later run retries.
			if (pdpFile.exists() == false) {

				// createNewFile returns false if the file already exists by now, and then no copy
				// is attempted.
				final boolean created = pdpFile.createNewFile();
				if (created) {
					try {
						copyPdp();
					} catch (IOException e) {
						pdpFile.delete();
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
		//And Rec engine DB
		try {
			// getDatabasePath gives the app's database location for this name, the same path
			// copyRecEngine writes to.
			File recEngineFile = getDatabasePath("cluzeerecengine");

			if (recEngineFile.exists() == false) {

				final boolean created = recEngineFile.createNewFile();
				if (created) {
					try {
						this.copyRecEngine();
					} catch (IOException e) {
						recEngineFile.delete();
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
		// Only the first profile row is read; a null or blank address leaves the field at its
		// empty default.
		ProfileDatabase pFeed = new ProfileDatabase(this);
		pFeed.reopen();

		Cursor feedC = pFeed.getAllProfiles();

		if(feedC != null && feedC.moveToFirst())
		{
			if(feedC.getString(feedC.getColumnIndex("home_addr")) != null && org.apache.commons.lang3.StringUtils.isNotBlank(feedC.getString(feedC.getColumnIndex("home_addr"))))
			{
				homeAddress = feedC.getString(feedC.getColumnIndex("home_addr"));
			}

			if(feedC.getString(feedC.getColumnIndex("work_addr")) != null && org.apache.commons.lang3.StringUtils.isNotBlank(feedC.getString(feedC.getColumnIndex("work_addr"))))
			{
				workAddress = feedC.getString(feedC.getColumnIndex("work_addr"));
			}
		}
		pFeed.close();

		taxiList = new ArrayList<YelpBusiness>();
		ResultFetcher search = new ResultFetcher();

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// The install id goes with the listing request; without a stored InstallId the default
		// CluzeeUsr is kept.
		if(settings != null)
		{
			if(settings.contains("InstallId"))
			{
				installId = settings.getString("InstallId", "CluzeeUsr");
			}
		}

		// The fetch uses the position known at creation; later location updates do not refetch the
		// list.
		taxiList = search.fetchListings(location.getLatitude(), location.getLongitude(), "taxi", true, installId);


		// Listings flagged closed go to the front and the rest are sorted; see rankListings.
		taxiList = this.rankListings(taxiList);
		String[] sallListings = new String[taxiList.size()];
		for (int i = 0; i < taxiList.size(); i++) {
			sallListings[i] = taxiList.get(i).getAlias();


		}


		TaxiRowAdapter tAdapter = new TaxiRowAdapter(xADTaxiListActivity.this, taxiList );
		listView = (ListView) findViewById(R.id.ListView01);
		View emptyView = findViewById(R.id.empty1);
		listView.setEmptyView(emptyView);

		// openDetail takes the clicked row position as an index into taxiList, which this adapter
		// displays in order.
		listView.setAdapter(tAdapter);

		TaxiItemClickHandler tCall = new TaxiItemClickHandler(xADTaxiListActivity.this);
		listView.setOnItemClickListener(tCall);
	}
	/**
	 * Streams the bundled asset into the database path in 1024-byte chunks until read returns -1.
	 * Any IOException propagates, so onCreate can delete the partial file and retry on a later
	 * run.
	 */
	private void copyRecEngine() throws IOException{
		InputStream myInput = getBaseContext().getAssets().open("cluzeerecengine");
		// Path to the just created empty db
		String outFilename = getDatabasePath("cluzeerecengine").getPath();
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFilename);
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
	 * Same chunked copy as copyRecEngine, but for the pdp1 asset and to the fixed path that
	 * onCreate checks.
	 */
	private void copyPdp() throws IOException{
		InputStream myInput = getBaseContext().getAssets().open("pdp1");
		// Path to the just created empty db
		String outFilename = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFilename);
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
	 * Rounds to at most two decimals by formatting and reparsing. Locale.US forces a '.' separator
	 * that Double.valueOf can parse; a comma locale would make it throw NumberFormatException. For
	 * example, 3.14159 formats to "3.14" and returns 3.14, while 5.0 formats to "5" and returns
	 * 5.0. DecimalFormat rounds half-even by default.
	 */
	double roundTwo(double value) {
		double result;
		DecimalFormat decimalformat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		result = Double.valueOf(decimalformat.format(value));
		return result;
	}

	/**
	 * Delegates to rankHelper.latitude, passing this activity along with the name.
	 */
	public double getNameScore(String name)
	{
		return rankHelper.latitude(name, xADTaxiListActivity.this);
	}
	public double getCategoryScore(String category)
	{
		return rankHelper.longitude(category, xADTaxiListActivity.this);
	}
	/**
	 * Field initializers run when the instance is built, so this exists before any scoring call
	 * even though it is declared after those methods.
	 */
	GeoLookup rankHelper = new GeoLookup();

	/**
	 * Sends a click notification by opening the URL with lid and userId inserted as given, so both
	 * must already be URL-safe. It returns every response header name and value joined into one
	 * string. The body is read to the end and dropped. Any failure is printed, and whatever
	 * headers were gathered, possibly none, are returned.
	 */
	public String notifyClick(String lid, String userId, String wait)
	{
		String contentType = "";
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		try {
			domFactory.newDocumentBuilder();

			URL repurl = new URL(
					"http://local.xad.com/rest/notify?t=click&k=YOUR_XAD_API_KEY"
							+ "&l_id=" + lid + "&uid=" + userId + "&v=1.1");

			URLConnection connection = repurl.openConnection();

			// getHeaderFields makes the connection; the status line usually comes back under a
			// null key, which appears here as "null".
			Map<String,List<String>> headers = connection.getHeaderFields();
			for(Map.Entry<String,List<String>> entry : headers.entrySet()) {   
				String headerName = entry.getKey();
				contentType += "HeaderName: " + headerName;
				for(String value : entry.getValue()) {  
					contentType += "HeaderValue: "+ value;  
				}
			}
			InputStream stream = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line = reader.readLine();
			while (line != null) {
				line = reader.readLine();
			}
			reader.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contentType;

	}

	/**
	 * Returns listings with getClosed() true first, in input order, followed by the others sorted
	 * in reverse natural order of YelpBusiness. Scores come from rec engine rows loaded into a map
	 * keyed by _id. The boosts below change only those in-memory rows, never the database. A null
	 * input gives an empty list.
	 */
	public ArrayList<YelpBusiness> rankListings(ArrayList<YelpBusiness> tempListing)
	{
		ArrayList<YelpBusiness> finalTempListing = new ArrayList<YelpBusiness>();
		HashMap<Integer, RecentExercise> tempMap = new HashMap<Integer, RecentExercise>();
		List<YelpBusiness> tOrgListing = new ArrayList<YelpBusiness>();

		// Pinned listings stay on top unranked, the others are ranked below them
		if(tempListing != null)
		{
			for(YelpBusiness tempsite : tempListing)
			{
				if(!tempsite.getClosed())
				{
					tOrgListing.add(tempsite);
				}
				else
				{
					finalTempListing.add(tempsite);
				}
			}
		}
		
			
		RecEngineDb dbengine = new RecEngineDb(xADTaxiListActivity.this);
		dbengine.open();
		Cursor c = dbengine.getAllRecords();
		int count = 0;
		if (c.moveToFirst()) {
			do {


				// RecentExercise fields serve as holders: minutes gets _id, name the category,
				// label the business, multiplier the catrank and calories the busrank.
				RecentExercise tempexercise = new RecentExercise();
				tempexercise.setMinutes(c.getInt(c.getColumnIndex("_id")));
				tempexercise.setName(c.getString(c.getColumnIndex("catname")));
				tempexercise.setLabel(c.getString(c.getColumnIndex("busname")));
				tempexercise.setMultiplier(c.getDouble(c.getColumnIndex("catrank")));
				tempexercise.setCalories(c.getDouble(c.getColumnIndex("busrank")));

				tempMap.put(c.getInt(c.getColumnIndex("_id")), tempexercise);
				count++;

			} while (c.moveToNext());

		}
		
		int businessSet = 0;
		int catCount = 0;
		int bCount = 0;
		// First try to boost listings whose name matches a known business
		for(int i=0;i<tOrgListing.size();i++)
		{
			// Every listing is checked against every stored row; a row whose business name occurs
			// in the listing's alias gets +0.2 on its in-memory busrank.
			for(Integer tKey : tempMap.keySet())
			{
				RecentExercise jEx = tempMap.get(tKey);
				String bName = jEx.getLabel();
				String catName = jEx.getName();
				String test = "";	
				test += "bName is: " + bName + "\n";
				test += "catName is: " + catName + "\n";
				test += "tempOrgListing.get(i).getName() is: " + tOrgListing.get(i).getAlias() + "\n";


				if(tOrgListing.get(i).getAlias().contains(bName))
				{
					test += "Found business name in the map.. The name is: " + bName + " The entry matching is: " + tOrgListing.get(i).getAlias() + "\n";

					// The row object is shared across listings, so repeated matches stack. With
					// busrank 1.0, the first matching listing gets 1.2 and a second one gets 1.4.
					jEx.setCalories(jEx.getCalories() + .2);
					// Only the first three business matches overall are flagged verified; catCount
					// is reset to 0 after this pass.
					if(catCount < 3)
					{
						tOrgListing.get(i).setVerified(true);
						catCount++;
					}
					// The boosted busrank is stored in the listing's distance; a later matching
					// row for the same listing overwrites it.
					tOrgListing.get(i).setDistance(jEx.getCalories());

				// The row reread here only feeds the local text; nothing is written back.
				Cursor x = dbengine.getRecord(Integer.toString(jEx.getMinutes()));
				if (x.moveToFirst()) {
					do{
						double newBCount = x.getDouble(x.getColumnIndex("busrank"));
						test += "The updated value is: " + newBCount;
					}while(x.moveToNext());
				}
					

					
					// A single business match anywhere skips the whole category pass below.
					businessSet = 1;
				}

				tempMap.put(tKey, jEx);
			}
		}
		catCount = 0;

		// Without a business match, fall back to matching the category
		if(businessSet == 0)
		{
			for(int i=0;i<tOrgListing.size();i++)
			{
				for(Integer tKey : tempMap.keySet())
				{
					RecentExercise jEx = tempMap.get(tKey);
					String bName = jEx.getLabel();
					String catName = jEx.getName();
					String test = "";	
					test += "bName is: " + bName + "\n";
					test += "catName is: " + catName + "\n";
					test += "tempOrgListing.get(i).getName() is: " + tOrgListing.get(i).getAlias() + "\n";

					if(tOrgListing.get(i).getPhotos() != null && !tOrgListing.get(i).getPhotos().isEmpty() && tOrgListing.get(i).getPhotos().size() > 0)
					{
						if(catName != null && !catName.isEmpty())
						{
							// Compares the stored category name with the listing's first photos
							// entry; listings with no photos entries and rows with a null or empty
							// category are skipped.
							if(tOrgListing.get(i).getPhotos().get(0).contains(catName))
							{
								test += "Found category name in the map.. The name is: " + catName + " The entry matching is: " + tOrgListing.get(i).getPhotos().get(0) + "\n";
								// Each match adds 0.1 to the row's in-memory catrank, and distance
								// becomes busrank plus catrank. With both at 1.0, the first match
								// gives 2.1 and a second listing matching the same row gives 2.2.
								jEx.setMultiplier(jEx.getMultiplier() + .1);
							// catCount rises on every match, so only the first three category
							// matches are flagged verified.
							if(catCount < 3 && bCount < 3)
							{
								tOrgListing.get(i).setVerified(true);
								bCount++;
							}
								tOrgListing.get(i).setDistance(jEx.getCalories() + jEx.getMultiplier());

								Cursor x = dbengine.getRecord(Integer.toString(jEx.getMinutes()));
								if (x.moveToFirst()) {
									do{
									double newCatCount = x.getDouble(x.getColumnIndex("catrank"));
									test += "The updated category rank is: " + newCatCount;

								}while(x.moveToNext());
								}
								
							catCount++;
							}
							
						tempMap.put(tKey, jEx);
						}
					}
				}
			}
		}
		dbengine.close();
		// Sorts by YelpBusiness's own ordering, reversed, so the largest under its compareTo comes
		// first.
		Collections.sort(tOrgListing, Collections.reverseOrder());
		
		
		// The sorted open listings go after the closed ones collected at the start.
		for(YelpBusiness tempSite : tOrgListing)
		{
			finalTempListing.add(tempSite);
		}
		
		

		return finalTempListing;
	}

	/**
	 * Opens the address dialog with the profile's home and work addresses, each empty when the
	 * profile had none.
	 */
	public void getLocation(View v) {
		HistoryDialog theDialog = new HistoryDialog(xADTaxiListActivity.this,homeAddress,workAddress, 
				new AddressCallback(xADTaxiListActivity.this));

		theDialog.show();
	}

	public void goHome(View v)
	{
		Intent goToMainIntent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(goToMainIntent);
	}
	/**
	 * Passes the current location, including any update from onLocationChanged, or else the
	 * fallback coordinates.
	 */
	public void showLocationsOnMap(View v) {
		Intent mapIntent = new Intent(this, xADTaxiMapActivity.class);
		mapIntent.putExtra("latitude", location.getLatitude());
		mapIntent.putExtra("longitude", location.getLongitude());
		startActivity(mapIntent);
	}
	@Override
	public void onLocationChanged(Location location)
	{
		// Set the location value as the current position
		this.location = location;
		// Closes the loading dialog; the list is not refetched for the new position.
		progressDialog.dismiss();
	}

	@Override
	public void onProviderDisabled(String provider)
	{

	}

	@Override
	public void onProviderEnabled(String provider)
	{

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops updates while paused; onResume requests them again, so updates run only while the
		// activity is in the foreground.
		locationManager.removeUpdates(this);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Request updates at startup
		if (providerName != null) {
			// Updates come at most every 20000 ms and only after a move of at least 1 metre.
			locationManager.requestLocationUpdates(providerName, 20000, 1, this);
		}

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		new BindServiceTask(this).execute(new String[0]);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// One unbind releases every bind that the onStart calls made with this connection.
		unbindService(serviceConnection);
	}

	void bindCluzeeService() {
		Intent serviceIntent = new Intent(this, CluzeeService.class);
		// BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while bound.
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

	}

	private ServiceConnection serviceConnection = new TaxiServiceConnection(this);
	String installId = "CluzeeUsr";

	/**
	 * Stores the user's interest before opening the detail screen, and these writes persist for
	 * later rankListings calls. Each stored row matching the alias gets busrank +0.2, and each row
	 * for the listing's first photos entry gets catrank +0.1. When no row matches, a new row is
	 * inserted with both ranks at 1. For example, a row with busrank 1.0 becomes 1.2 after one
	 * open and 1.4 after two.
	 */
	public void openDetail(int position)
	{
		RecEngineDb dbengine = new RecEngineDb(xADTaxiListActivity.this);
		dbengine.open();
		Cursor b = dbengine.searchByBusiness(taxiList.get(position).getAlias());

		if (b.moveToFirst()) {
			do{

				int updID = b.getInt(b.getColumnIndex("_id"));
				String catname = b.getString(b.getColumnIndex("catname"));
				double catrank = b.getDouble(b.getColumnIndex("catrank"));
				String busname = b.getString(b.getColumnIndex("busname"));
				double busrank = b.getDouble(b.getColumnIndex("busrank"));
				busrank = busrank + .2;
				dbengine.updateRecord(updID, catname, catrank, busname, busrank);

			}while(b.moveToNext());
		}
		else
		{
			// Inserting a row needs a category, so listings without photos entries are not
			// recorded here.
			if(taxiList.get(position).getPhotos() != null && taxiList.get(position).getPhotos().size() > 0)
			{

				String categoryName = taxiList.get(position).getPhotos().get(0);
				String businessName = taxiList.get(position).getAlias();
				dbengine.insertRecord(categoryName, 1, businessName, 1);
			}
		}

		if(taxiList.get(position).getPhotos() != null && taxiList.get(position).getPhotos().size() > 0)
		{
			b = dbengine.searchByCategory(taxiList.get(position).getPhotos().get(0));

			if (b.moveToFirst()) {
				do{

					int updID = b.getInt(b.getColumnIndex("_id"));
					String catname = b.getString(b.getColumnIndex("catname"));
					double catrank = b.getDouble(b.getColumnIndex("catrank"));
					String busname = b.getString(b.getColumnIndex("busname"));
					double busrank = b.getDouble(b.getColumnIndex("busrank"));
					catrank = catrank + .1;
					dbengine.updateRecord(updID, catname, catrank, busname, busrank);

				}while(b.moveToNext());
			}

			else
			{

				String categoryName = taxiList.get(position).getPhotos().get(0);
				String businessName = taxiList.get(position).getAlias();
				dbengine.insertRecord(categoryName, 1, businessName, 1);
			}
		}


		dbengine.close();

		// Extra keys are filled from differently named getters: dist comes from the rating rounded
		// to two places, phone from the rating URL and lid from the address. Keep this pairing
		// when changing the keys or the getters.
		Intent callIntent = new Intent(this, xADTaxiDetailActivity.class);

		callIntent.putExtra("name", taxiList.get(position).getAlias());
		callIntent.putExtra("street", taxiList.get(position).getPhotoUrl() + " " + taxiList.get(position).getImageUrl() + "\n" + taxiList.get(position).getPhone() + " " + taxiList.get(position).getUrl());
		callIntent.putExtra("dist", roundTwo(taxiList.get(position).getRating()));
		callIntent.putExtra("phone", taxiList.get(position).getRatingUrl());
		callIntent.putExtra("latitude", taxiList.get(position).getLatitude());
		callIntent.putExtra("longitude", taxiList.get(position).getLongitude());
		callIntent.putExtra("locationid", "temp");
		callIntent.putExtra("lid", taxiList.get(position).getAddress());
		ArrayList<String> reviewerList = new ArrayList<String>();
		ArrayList<String> ratingList = new ArrayList<String>();
		ArrayList<String> dateList = new ArrayList<String>();
		ArrayList<String> headList = new ArrayList<String>();
		ArrayList<String> reviewList = new ArrayList<String>();

		// The five review arrays are built in step, so index j in each describes the same review;
		// reviewpresent is 1 or 0 to say whether they are sent.
		if(taxiList.get(position).getReviews() != null)
		{
			callIntent.putExtra("reviewpresent", 1);
			for(int j=0;j<taxiList.get(position).getReviews().size();j++)
			{
				reviewerList.add(taxiList.get(position).getReviews().get(j).getAddress());
				ratingList.add(Double.toString(taxiList.get(position).getReviews().get(j).getDistance()));
				dateList.add(taxiList.get(position).getReviews().get(j).getPhone());
				headList.add(taxiList.get(position).getReviews().get(j).getName());
				reviewList.add(taxiList.get(position).getReviews().get(j).getWebsite());
			}
			String[] reviewerArray = reviewerList.toArray(new String[reviewerList.size()]);
			String[] ratingArray = ratingList.toArray(new String[ratingList.size()]);
			String[] dateArray = dateList.toArray(new String[dateList.size()]);
			String[] headArray = headList.toArray(new String[headList.size()]);
			String[] reviewArray = reviewList.toArray(new String[reviewList.size()]);

			callIntent.putExtra("reviewauthor", reviewerArray);
			callIntent.putExtra("rating", ratingArray);
			callIntent.putExtra("date", dateArray);
			callIntent.putExtra("title", headArray);
			callIntent.putExtra("desc",reviewArray);
		}
		else
		{
			callIntent.putExtra("reviewpresent", 0);
		}
		startActivity(callIntent);

	}

	/**
	 * Toggles speech for readerText, then shows the mute icon while speech is enabled and the
	 * speak icon otherwise; with no service set, nothing changes.
	 */
	public void toggleReader(View v) {
		if (service != null) {
			service.toggleSpeech(readerText);
		}
		ImageButton readerBtn = (ImageButton) findViewById(R.id.readerbtn);
		if (service != null) {
			if (service.isEnabled()) {
				readerBtn.setImageResource(R.drawable.mute1);

			} else {
				readerBtn.setImageResource(R.drawable.speak1);

			}
		}
	}
	/**
	 * Repeats onCreate's fetch, rank and display for currentPoint, which must be set beforehand.
	 * It first asks the Google geocoding API for that point's postal code. XPath evaluate fetches
	 * and parses the XML itself, and on any failure the code stays empty.
	 */
	public void loadListings()
	{

		XPath xpath = XPathFactory.newInstance().newXPath();
		String zipcode = "";
		InputSource inputSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?latlng="
				+ currentPoint.getLatitude() + "," + currentPoint.getLongitude() + "&sensor=true");
		try {
			zipcode = (String) xpath.evaluate(
					"//GeocodeResponse/result/address_component[type=\"postal_code\"]/long_name/text()", inputSource,
					XPathConstants.STRING);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		taxiList = new ArrayList<YelpBusiness>();
		ResultFetcher search = new ResultFetcher();

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		if(settings != null)
		{
			if(settings.contains("InstallId"))
			{
				installId = settings.getString("InstallId", "CluzeeUsr");
			}
		}

		taxiList = search.fetchListings(currentPoint.getLatitude(), currentPoint.getLongitude(), "taxi", true, installId);


		taxiList = this.rankListings(taxiList);
		String[] sallListings = new String[taxiList.size()];
		for (int i = 0; i < taxiList.size(); i++) {
			sallListings[i] = taxiList.get(i).getAlias();


		}


		TaxiRowAdapter tAdapter = new TaxiRowAdapter(xADTaxiListActivity.this, taxiList);
		listView = (ListView) findViewById(R.id.ListView01);
		View emptyView = findViewById(R.id.empty1);
		listView.setEmptyView(emptyView);

		listView.setAdapter(tAdapter);

		// Row clicks here go to TaxiItemClickListener, while onCreate sets TaxiItemClickHandler.
		TaxiItemClickListener tCall = new TaxiItemClickListener(xADTaxiListActivity.this);
		listView.setOnItemClickListener(tCall);
	}
	
}
