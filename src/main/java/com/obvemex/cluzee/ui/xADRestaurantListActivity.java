/*
 * Restaurant list screen. onCreate picks a location, using the last known fix from the best
 * enabled provider or else fixed default coordinates, and each onStart hands the activity to
 * LoadRestaurantsTask. loadRestaurants fetches listings near that location and enriches them from
 * two backend lookups keyed by each listing's getRatingUrl() value. It then ranks them against a
 * local SQLite history that is copied once from app assets. openRestaurantDetail raises that
 * history's business and category ranks, which feeds later rankings. The restaurants field is
 * shared: loadRestaurants fills it, and showRestaurantList and openRestaurantDetail index it by
 * list position.
 */
package com.obvemex.cluzee.ui;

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
import android.widget.Toast;

import com.obvemex.cluzee.db.RecEngineDb;
import com.obvemex.cluzee.db.RecentExercise;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiMapActivity;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public class xADRestaurantListActivity extends Activity implements LocationListener {

	/**
	 * Set in onCreate to the last known fix or the default coordinates, then replaced by every
	 * onLocationChanged update; loadRestaurants reads it when it searches.
	 */
	private Location location;
	private LocationManager locationManager;
	private String bestProvider;
	ProgressDialog loadingDialog;
	/**
	 * Holds the ranked listings; list positions index straight into it, so it must not be
	 * reordered after the adapter is set.
	 */
	ArrayList<YelpBusiness> restaurants;
	/**
	 * Identifier sent with the listing search; replaced by the saved InstallId preference whenever
	 * that key exists.
	 */
	String installId = "CluzeeUsr";
	
	
	
	private ListView listView;
	
	/**
	 * Copies the bundled database asset into the app's database path in 1 KB chunks. The loop ends
	 * when read returns -1 at end of stream.
	 */
	private void copyDatabaseFromAssets() throws IOException {
        final InputStream assetsDB = this.getBaseContext().getAssets().open("cluzeerecengine");
        OutputStream dbOut = null;
        // Opening the output stream truncates the target, so the empty file that loadRestaurants
        // just created is overwritten with the asset's bytes.
        dbOut = new FileOutputStream(getDatabasePath("cluzeerecengine").getPath());
        byte[] buffer = new byte[1024];
        int length;
        while ((length = assetsDB.read(buffer)) > 0) {
            dbOut.write(buffer, 0, length);
        }
        dbOut.flush();
        dbOut.close();
        assetsDB.close();
    }
	
	/**
	 * Rounds to at most two decimals, for example 3.14159 becomes 3.14 and 2.5 stays 2.5. The
	 * format always uses a dot as decimal separator, so Double.valueOf can read it back.
	 */
	double roundDistance(double distance)
	{
		// DecimalFormat rounds half-even, so 0.125 formats as "0.12" rather than "0.13".
		DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(distance));
	}

	/**
	 * Sends a click notification as a GET and returns the response headers joined into one string
	 * with no separators, for example "HeaderName: XHeaderValue: 1". Any failure is printed, and
	 * the string built so far is returned, which may be "". The response body is read to the end
	 * and dropped.
	 */
	public String sendClickNotification(String fromWhereAndWhenId, String aduId, String appId)
	{
	   String output = "";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.newDocumentBuilder();
			
			URL tagClick = new URL("http://local.xad.com/rest/notify?t=click&k=YOUR_XAD_API_KEY&l_id=" + fromWhereAndWhenId + "&uid=" + aduId + "&v=1.1");
			// openConnection does not connect yet; the request is made when getHeaderFields below
			// first needs the response.
			URLConnection tc = tagClick.openConnection();
			Map<String, List<String>> headerFields = tc.getHeaderFields(); 
			Set<String> headerFieldsSet = headerFields.keySet(); 
			// On an HTTP connection the status line sits under a null key, which concatenates as
			// "HeaderName: null".
			Iterator<String> hearerFieldsIter = headerFieldsSet.iterator(); 

			while (hearerFieldsIter.hasNext()) { 

			  String headerFieldKey = hearerFieldsIter.next();
			   
			  output = output + "HeaderName: " + headerFieldKey;
			  List<String> headerFieldValue = headerFields.get(headerFieldKey);

			  for (String value : headerFieldValue){
				  output = output + "HeaderValue: " + value;
			  }
			    
			} 	
			InputStream respClick = tc.getInputStream();
			
			BufferedReader in = new BufferedReader(new InputStreamReader(respClick));

		    String line;
		    // Draining the body completes the exchange; the lines are not kept.
		    while ((line = in.readLine()) != null) {

		    }
		    in.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return output;
	}

	
	/**
	 * Returns the closed listings first, in their original order, followed by the open listings
	 * sorted in reverse natural order. Open listings are scored against the history table first,
	 * by business name. Only if no business matched anywhere are they scored by category instead.
	 * Each score is written into the listing's distance field, and up to three listings are marked
	 * verified.
	 */
	public ArrayList<YelpBusiness> rankListings(ArrayList<YelpBusiness> originList) {

        // History rows keyed by _id, with RecentExercise fields reused as follows: minutes holds
        // _id, name holds catname, label holds busname, multiplier holds catrank and calories
        // holds busrank.
        HashMap<Integer, RecentExercise> fullList = new HashMap<Integer, RecentExercise>();
        
        ArrayList<YelpBusiness> updatedList = new ArrayList<YelpBusiness>();
        List<YelpBusiness> tempOrgListing = new ArrayList<YelpBusiness>();
        // Closed listings bypass scoring and go straight to the front of the result; a null input
        // yields an empty list.
        if(originList != null)
        {
        	for(YelpBusiness restaurant : originList)
        	{
        		if(!restaurant.getClosed())
        			tempOrgListing.add(restaurant);
        		else
        			updatedList.add(restaurant);
        	}
        }
        // Opened for the whole ranking and closed just before sorting.
        RecEngineDb dbHandler = new RecEngineDb(this);
		dbHandler.open();

        Cursor cursor = dbHandler.getAllRecords();
        int cntr = 0;
		
        if (cursor.moveToFirst()) {
            do {
                RecentExercise exercise = new RecentExercise();
                exercise.setMinutes(cursor.getInt(cursor.getColumnIndex("_id")));
                exercise.setName(cursor.getString(cursor.getColumnIndex("catname")));
                exercise.setLabel(cursor.getString(cursor.getColumnIndex("busname")));
                exercise.setMultiplier(cursor.getDouble(cursor.getColumnIndex("catrank")));
                exercise.setCalories(cursor.getDouble(cursor.getColumnIndex("busrank")));               
                fullList.put(cursor.getInt(cursor.getColumnIndex("_id")), exercise);
                cntr++;
             
            } while (cursor.moveToNext());
        }
        int mostRecent = 0;
        // Once any listing contains any history business name, the category pass below is skipped
        // entirely.
        boolean busNameFoundInMap = false;
        String bName = "";
        String catName = "";
        for(int i=0;i<tempOrgListing.size();i++)
        {
        for (Integer key : fullList.keySet())
            {
            	RecentExercise entry = fullList.get(key);
                
                bName = entry.getLabel();
                catName = entry.getName();
                String output = "";
            	
                output = output + "bName is: " + bName + "\n";
                output = output + "catName is: " + catName + "\n";
                output = output + "tempOrgListing.get(i).getName() is: " + tempOrgListing.get(i).getAlias() + "\n";
                // Substring match of the history business name inside the listing's getAlias()
                // value.
                if(tempOrgListing.get(i).getAlias().contains(bName))
                {
                    busNameFoundInMap = true;
                	
                    output = output + "Found business name in the map.. The name is: " + bName + " The entry matching is: " + tempOrgListing.get(i).getAlias() + "\n";
                    
                	// The raise accumulates in the shared entry, so with busrank 1.0 and two
                	// listings containing the same name, the first scores 1.2 and the second 1.4.
                	entry.setCalories(entry.getCalories()+0.2);
                	// Only the first three business matches, in listing order then history order,
                	// are marked verified.
                	if(mostRecent < 3)
                	{
                		tempOrgListing.get(i).setVerified(true);
                		mostRecent++;
                	}
                	tempOrgListing.get(i).setDistance(entry.getCalories());                	                	
                	Cursor cursor1 = dbHandler.getRecord(Integer.toString(entry.getMinutes()));
                	if (cursor1.moveToFirst()) {
                        do {
                         
                        	output = output + "The updated value is: " + cursor1.getDouble(cursor1.getColumnIndex("busrank")) ;
                                                       
                        } while (cursor1.moveToNext());
                          
                    }
                }
                // Writes the entry back to fullList only, so the raised ranks last for this call;
                // the cursor loop above just reads the stored rank.
                fullList.put(key, entry);
                
            }
        
        }

        if(!busNameFoundInMap)
        {
        
        int categoryMatches = 0;
        for(int i=0;i<tempOrgListing.size();i++)
        {
        for (Integer key : fullList.keySet())
            {
            	RecentExercise entry = fullList.get(key);
                
                bName = entry.getLabel();
                catName = entry.getName();
                String output = "";
            	
                output = output + "bName is: " + bName + "\n";
                output = output + "catName is: " + catName + "\n";
                output = output + "tempOrgListing.get(i).getName() is: " + tempOrgListing.get(i).getAlias() + "\n";
                // Listings with no first getPhotos() entry are never scored by category.
                if((tempOrgListing.get(i).getPhotos() != null) && (!tempOrgListing.get(i).getPhotos().isEmpty()) && (tempOrgListing.get(i).getPhotos().size() > 0))                	
                {
                  if((catName!=null)&&(catName!=""))	
                  {                
                 // The first getPhotos() entry is matched by substring against the history
                 // category name.
                 if(tempOrgListing.get(i).getPhotos().get(0).contains(catName))
                {
                    output = output + "Found category name in the map.. The name is: " + catName + " The entry matching is: " + tempOrgListing.get(i).getPhotos().get(0) + "\n";
                    
                	entry.setMultiplier(entry.getMultiplier()+0.1);
                	// mostRecent is still 0 on this path, so in practice categoryMatches alone
                	// caps verified listings at three.
                	if((categoryMatches < 3) && (mostRecent<3))
                	{
                		tempOrgListing.get(i).setVerified(true);
                		mostRecent++;
                	}
                	// Score is busrank plus the raised catrank; for example busrank 1.0 and
                	// catrank 1.0 give 1.0 + 1.1 = 2.1.
                	tempOrgListing.get(i).setDistance(entry.getCalories()+entry.getMultiplier());
                	
                	Cursor cursor1 = dbHandler.getRecord(Integer.toString(entry.getMinutes()));
                	if (cursor1.moveToFirst()) {
                        do {
                         
                        	output = output + "The updated category rank is: " + cursor1.getDouble(cursor1.getColumnIndex("catrank")) ;
                                                       
                        } while (cursor1.moveToNext());
                          
                    }
                	categoryMatches++;
                }
                  }
                }
                fullList.put(key, entry);
            }
        
        }
        }
        dbHandler.close();
		// Order follows YelpBusiness's own compareTo, reversed.
		Collections.sort(tempOrgListing, Collections.reverseOrder());
		for(YelpBusiness LDB : tempOrgListing)
		 {
			updatedList.add(LDB);
		 }

		return updatedList;
    }
	
	
	/**
	 * Ensures the history database file exists, fetches nearby restaurant listings, enriches them
	 * from two backend lookups, then stores the ranked result in restaurants. All network calls
	 * block the calling thread, so this belongs off the main thread.
	 */
	public void loadRestaurants() 
	{
		File dir = getDatabasePath("cluzeerecengine").getParentFile();
		// Creates the databases directory if needed, which createNewFile below requires.
		dir.mkdirs();
		String[] children = dir.list();
	    if (children == null) {
	        // Either directory does not exist or is not a directory
	        System.out.println("There are no files");
	    } else {
	        for (int i=0; i<children.length; i++) {
	            // Get filename of file or directory
	            String filename = children[i];
	        }
	    }
	    try{
		    File f = getDatabasePath("cluzeerecengine");
		    boolean newCreation;
		    // The asset is copied only the first time, when the file does not exist yet. If the
		    // copy fails, the file is removed again so the copy is tried on a later start.
		    if(!f.exists())
		    {
		    	// createNewFile returns false if the file appeared in the meantime, and then no
		    	// copy is made.
		    	newCreation = f.createNewFile();
		    	if(newCreation)
		    	  try {
		    	  	copyDatabaseFromAssets();
		    	  } catch (IOException e) {
		    	  	f.delete();
		    	  	// Rethrown to the outer catch, which only prints it; the listing fetch below
		    	  	// still goes ahead.
		    	  	throw e;
		    	  }
		    	else
		    	  System.out.println("File creation unsuccessful");
		    }
	    
	    }catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
        restaurants = new ArrayList<YelpBusiness>();
        ResultFetcher listingSearch = new ResultFetcher();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		if(pref!=null)
		{
			if(pref.contains("InstallId"))
			{
				installId = pref.getString("InstallId", "CluzeeUsr");
			}
		}
		// Searches around the location field as it stands at this moment, with the category fixed
		// to "restaurant". A null result skips enrichment, and rankListings below turns it into an
		// empty list.
		restaurants = listingSearch.fetchRestaurantListings(location.getLatitude(), location.getLongitude(), "restaurant", true, installId);
		if(restaurants!=null)
		{if(restaurants.size()>0)
		{
		StringBuilder queryList = new StringBuilder();
	        // Valid ids are joined with commas, for example "a,b,c".
	        for(int i=0;i<restaurants.size();i++)
	        {
	        	// Listings with a blank id are left out of the query but stay in the list.
	        	if((restaurants.get(i).getRatingUrl() != null)&&(org.apache.commons.lang3.StringUtils.isNotBlank(restaurants.get(i).getRatingUrl())) && (org.apache.commons.lang3.StringUtils.isNotEmpty(restaurants.get(i).getRatingUrl())))
	            queryList.append(restaurants.get(i).getRatingUrl() + ",");
	        }
	        // The trailing comma is removed.
	        if(queryList.length() > 0)
	            queryList.setLength(queryList.length() - 1);
	        // When no listing has an id this is empty, and both backend URLs end in the bare path.
	        String fixedString = queryList.toString();
	        HashMap<String, String> openDetails = new HashMap<String, String>();
			// A failed lookup is only printed; the flags it would set stay unset, and the next
			// lookup still runs.
			try {
	            /* Get open details from DB */
				URL openQuery = new URL("http://backend.example:8080/examples/dbconnectionp/" + fixedString);
				URLConnection oc = openQuery.openConnection();

			    BufferedReader in = new BufferedReader(new InputStreamReader(oc.getInputStream()));

			    String line;
			    while ((line = in.readLine()) != null) {
			    	if(org.apache.commons.lang3.StringUtils.isNotBlank(line) && (org.apache.commons.lang3.StringUtils.isNotEmpty(line)))
				    {
			    	   
				   // Semicolon-separated lines with field 5 as the listing id and field 6 as the
				   // value later given to setName; for example "a;b;c;d;e;ID;VAL" maps ID to VAL.
				   // Lines with fewer than seven fields are ignored, and a repeated id keeps its
				   // last value.
				   String[] tokens = line.split(";");
				   
				   if(tokens.length > 6)
				   openDetails.put(tokens[5], tokens[6]);
				    }
			    }
			    in.close();
			    
			}  catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			for(int i=0;i<restaurants.size();i++)
	        {
	        	// Matching is by exact id string; unmatched listings keep their open flag and name
	        	// untouched.
	        	if(openDetails.containsKey(restaurants.get(i).getRatingUrl()))
	        	{
	        		restaurants.get(i).setOpen(true);
                    restaurants.get(i).setName(openDetails.get(restaurants.get(i).getRatingUrl()));
	        	}
	        }
			
			HashMap<String, String> amDetails = new HashMap<String, String>();
			try {
	            /* Get menu details from DB */
				URL amQuery = new URL("http://backend.example:8080/examples/amdbconnection/" + fixedString);
				URLConnection ac = amQuery.openConnection();

			    BufferedReader in = new BufferedReader(new InputStreamReader(ac.getInputStream()));

			    String line;
			    while ((line = in.readLine()) != null) {
			    	if(org.apache.commons.lang3.StringUtils.isNotBlank(line)&& (org.apache.commons.lang3.StringUtils.isNotEmpty(line)))
				    {
			    	   
				   // Here field 0 is the id and field 1 the note; lines with fewer than two fields
				   // are skipped.
				   String[] tokens = line.split(";");
				   
				   if(tokens.length > 1)
				   amDetails.put(tokens[0], tokens[1]);
				    }
			    }
			    in.close();
			    
			}  catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			for(int i=0;i<restaurants.size();i++)
	        {
	        	if(amDetails.containsKey(restaurants.get(i).getRatingUrl()))
	        	{
	        		restaurants.get(i).setAttribution(true);
                    restaurants.get(i).setNote(amDetails.get(restaurants.get(i).getRatingUrl()));
	        	}
	        }
	}}

        // Runs even when the fetch failed or returned nothing, so restaurants is never null after
        // this.
        restaurants = rankListings(restaurants);
        
        String[] restaurantToDisplay = new String[restaurants.size()];
	    for(int i=0;i<restaurants.size();i++) {
	    	restaurantToDisplay[i] = restaurants.get(i).getAlias();
	    }
	}

	/**
	 * Records the visit in the history table, then opens the detail screen with the chosen
	 * listing's fields as extras. position indexes restaurants, so it must agree with the adapter
	 * built from that same list.
	 */
	public void openRestaurantDetail(int position) 
	{
		RecEngineDb dbHandler = new RecEngineDb(this);
		dbHandler.open();
		// Every history row for this business gets its busrank raised by 0.2, for example 1.0
		// becomes 1.2. If no row exists, one is inserted from the first getPhotos() entry, the
		// alias and two values of 1, or nothing is inserted when getPhotos() is empty.
		Cursor cursor = dbHandler.searchByBusiness(restaurants.get(position).getAlias());
		if (cursor.moveToFirst()) {
            do {
             
            	dbHandler.updateRecord(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("catname")), cursor.getDouble(cursor.getColumnIndex("catrank")), cursor.getString(cursor.getColumnIndex("busname")), (cursor.getDouble(cursor.getColumnIndex("busrank"))+0.2));
                                
            } while (cursor.moveToNext());
              
        }
        else
        {
        	if((restaurants.get(position).getPhotos() != null)&&(restaurants.get(position).getPhotos().size()>0))
        		dbHandler.insertRecord(restaurants.get(position).getPhotos().get(0), 1, restaurants.get(position).getAlias(), 1);                    
        	
        }
		if((restaurants.get(position).getPhotos() != null)&&(restaurants.get(position).getPhotos().size()>0))
		{
			// Then every row of the listing's category gets its catrank raised by 0.1, and busrank
			// is kept; a category with no rows gets a new row with the same values as above.
			cursor = dbHandler.searchByCategory(restaurants.get(position).getPhotos().get(0));

			if (cursor.moveToFirst()) {
	            do {
	             
	            	dbHandler.updateRecord(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("catname")), (cursor.getDouble(cursor.getColumnIndex("catrank"))+0.1), cursor.getString(cursor.getColumnIndex("busname")), (cursor.getDouble(cursor.getColumnIndex("busrank"))));
	                                
	            } while (cursor.moveToNext());
	              
	        }
	        else
	        {
	            dbHandler.insertRecord(restaurants.get(position).getPhotos().get(0), 1, restaurants.get(position).getAlias(), 1);                    
	        }
		}
        dbHandler.close();
		Intent intent1 = new Intent(xADRestaurantListActivity.this, xADTaxiDetailActivity.class);
        intent1.putExtra("name", restaurants.get(position).getAlias());
        // Joins two pairs of fields into one text with a line break between the pairs, for example
        // "A B\nC D".
        intent1.putExtra("street", restaurants.get(position).getPhotoUrl() + " " + restaurants.get(position).getImageUrl() + "\n" + restaurants.get(position).getPhone() + " " + restaurants.get(position).getUrl());
	    // getRating() is trimmed to two decimals for the dist extra, for example 0.8765 becomes
	    // 0.88.
	    intent1.putExtra("dist", roundDistance(restaurants.get(position).getRating()));
	    intent1.putExtra("phone", restaurants.get(position).getRatingUrl());
	    intent1.putExtra("latitude", restaurants.get(position).getLatitude());
	    intent1.putExtra("longitude", restaurants.get(position).getLongitude());
	    intent1.putExtra("locationid", "temp");
	    intent1.putExtra("lid", restaurants.get(position).getAddress());
	    
	    ArrayList<String> authorReview = new ArrayList<String>();
	    ArrayList<String> rating = new ArrayList<String>();
	    ArrayList<String> date = new ArrayList<String>();
	    ArrayList<String> title = new ArrayList<String>();
	    ArrayList<String> desc = new ArrayList<String>();

	    // Reviews go out as five parallel String arrays of equal length, where index z in each
	    // describes the same review; reviewpresent is 1 or 0 so the receiver knows whether they
	    // were sent.
	    if(restaurants.get(position).getReviews() != null)
	    {
	    	intent1.putExtra("reviewpresent", 1);
	    	for(int z=0;z<restaurants.get(position).getReviews().size();z++)
	    	{
	    		authorReview.add(restaurants.get(position).getReviews().get(z).getAddress());
	    		// Double.toString writes whole values with a trailing ".0", for example 4.0
	    		// becomes "4.0".
	    		rating.add(Double.toString(restaurants.get(position).getReviews().get(z).getDistance()));
	    		date.add(restaurants.get(position).getReviews().get(z).getPhone());
	    		title.add(restaurants.get(position).getReviews().get(z).getName());
	    		desc.add(restaurants.get(position).getReviews().get(z).getWebsite());
	    	}

	    	intent1.putExtra("reviewauthor", authorReview.toArray(new String[authorReview.size()]));
	    	intent1.putExtra("rating", rating.toArray(new String[rating.size()]));
	    	intent1.putExtra("date", date.toArray(new String[date.size()]));
	    	intent1.putExtra("title", title.toArray(new String[title.size()]));
	    	intent1.putExtra("desc", desc.toArray(new String[desc.size()]));
	    }
	    else
	    {
	    	intent1.putExtra("reviewpresent", 0);
	    }
	    // These extras are added only when a backend lookup flagged the listing; otherwise the
	    // keys are absent rather than set to "false".
	    if(restaurants.get(position).getAttribution())
	    {
	    	intent1.putExtra("allmenuavailable", "true");
	        intent1.putExtra("allmenuurl", restaurants.get(position).getNote());
	    }
	    if(restaurants.get(position).getOpen())
	    {
	    	intent1.putExtra("opentableavailable", "true");
	        intent1.putExtra("opentablerestid", restaurants.get(position).getName());
	    }
	    startActivity(intent1);
		
	}
	
	/**
	 * Binds restaurants to the list and routes row clicks to RestaurantClickListener. It must run
	 * after restaurants is filled, and it touches views, so it belongs on the main thread.
	 */
	public void showRestaurantList() 
	{

        ThemeListAdapter adapter = new ThemeListAdapter(this, restaurants);
		
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RestaurantClickListener(this));
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurantlistactivity);
        // Default coordinates, kept as the location whenever no provider is enabled.
        location = new Location("dummyprovider");
        
        
        location.setLatitude(41.86);
        location.setLongitude(-87.68);
        // Get the location manager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the locatioin provider -> use
		// default
		Criteria criteria = new Criteria();
		// With empty Criteria and enabledOnly set to true, this returns some enabled provider, or
		// null when none is enabled.
		bestProvider = locationManager.getBestProvider(criteria, true);

		if (bestProvider!=null)
		{
			// Returns null when the provider has no fix yet; the check below restores the defaults
			// in that case.
			location = locationManager.getLastKnownLocation(bestProvider);
			  
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}
		if(location==null)
		{
			/* Use dummy co-ordinates if location providers not configured */
		    location = new Location("dummyprovider");
	        location.setLatitude(41.86);
	        location.setLongitude(-87.68);
		}
		
		// Indeterminate dialog kept in loadingDialog; it is not dismissed here.
		loadingDialog = ProgressDialog.show(xADRestaurantListActivity.this, "Please wait..", "Searching restaurants..", true);
	 	}

	@Override
	public void onLocationChanged(Location location) 
	{
		// Only stores the fix; nothing here reloads the list, and the next onStart search uses the
		// new value.
		this.location = location;
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops updates while the screen is hidden; onResume registers them again, so the two must
		// stay paired.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onProviderDisabled(String arg0) {
		
	}

	@Override
	public void onProviderEnabled(String arg0) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks for updates about every 20 seconds (20000 ms) and only after a move of at least 1
		// metre.
		if (bestProvider != null)
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
	}

	@Override
	protected void onStart() {

		super.onStart();
		// Each start launches a new task, so returning from the detail screen loads and ranks
		// again, picking up the visits openRestaurantDetail recorded.
		if(location!=null)
		{
		LoadRestaurantsTask task = new LoadRestaurantsTask(this, this);
		task.execute();
		}
		else
		{
			Toast.makeText(this, "Please enable at least one location provider under phone settings", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		
	}

    public void showLocationsOnMap(View view) {
    	// Opens the map screen with no extras.
    	Intent intent = new Intent(xADRestaurantListActivity.this, xADTaxiMapActivity.class);
        startActivity(intent);
    	
    }
    
}
