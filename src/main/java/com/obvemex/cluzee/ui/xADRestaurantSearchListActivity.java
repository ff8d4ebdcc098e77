/*
 * Shows a list of nearby listings for one category and records which ones the user opens. onCreate
 * picks a position: the "category" extra, the best provider's last fix, or fixed fallback
 * coordinates. It then copies two bundled databases on first run, reads home and work addresses
 * from the profile database, fetches listings and adds data to them from two backend lookups keyed
 * by getRatingUrl. It reranks them against the rec-engine table, binds them to the ListView and
 * sends one impression request. A click passes through openListingDetail, which writes rank
 * increases back to the rec-engine table and starts the detail screen. The listings field,
 * lastLocation and geoPoint are the shared state that the fetch, map and detail paths all read.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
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

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.db.RecEngineDb;
import com.obvemex.cluzee.db.RecentExercise;
import com.obvemex.cluzee.util.GeoLookup;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;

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
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Implements LocationListener so that onResume can register this activity for provider updates and
 * onPause can remove it again.
 */
public class xADRestaurantSearchListActivity extends Activity implements LocationListener {
	
	/**
	 * Shown in onCreate and dismissed in onLocationChanged.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * The list currently bound to the adapter; openListingDetail indexes it by click position, so
	 * it must be the same object handed to ThemeListAdapter.
	 */
	ArrayList<YelpBusiness> listings;
	private LocationManager locationManager;
	/**
	 * Best enabled provider, chosen once in onCreate; it stays null when no provider is enabled,
	 * and onResume then registers nothing.
	 */
	private String providerName;
	/**
	 * After onCreate this holds either the provider's last known fix or the fallback coordinates,
	 * so later reads of its latitude and longitude have a value.
	 */
	private Location lastLocation;
	private ListView listView;
	
	/**
	 * Replaced by the "category" extra whenever the intent carries extras; Bundle.getString gives
	 * null if that key is absent.
	 */
	String category = "pizza";
	String defaultHint = "";
	/**
	 * Both start as "" and take the first profile row's addresses only when they are non-blank;
	 * they are passed to HistoryDialog.
	 */
	String homeAddress = "";
	String workAddress = "";
	/**
	 * When not null, this takes precedence over lastLocation in the fetch calls and in
	 * onSearchClick.
	 */
	GeoPoint2 geoPoint = null;
	String hideControls = "false";
	/**
	 * Overwritten by the "InstallId" preference in onCreate before any fetch; it is sent as the
	 * user id to the fetcher and to impression tracking.
	 */
	String installId = "CluzeeUsr";
	/**
	 * Used by lookupCategoryScore and lookupBusinessScore through its latitude and longitude
	 * methods.
	 */
	GeoLookup scoreCalculator = new GeoLookup();
	
	/**
	 * Streams the "pdp1" asset to the fixed databases path in 1024-byte chunks. onCreate calls it
	 * only after creating the empty target file and deletes that file if this throws.
	 */
	private void copyPdp1Database() throws IOException{

		//Open your local db as the input stream
		InputStream myInput = this.getBaseContext().getAssets().open("pdp1");

		// Path to the just created empty db
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";

		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
		// 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}
	
	/**
	 * Same copy loop as copyPdp1Database, but the target comes from getDatabasePath, the same file
	 * onCreate tests for existence before calling this.
	 */
	private void copyRecEngineDatabase() throws IOException{

		//Open your local db as the input stream
		InputStream myInput = this.getBaseContext().getAssets().open("cluzeerecengine");

		// Path to the just created empty db
		String outFileName = getDatabasePath("cluzeerecengine").getPath();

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
	 * Locale.US fixes '.' as the decimal mark, so the formatted text parses back through
	 * Double.valueOf.
	 */
	double roundToTwoPlaces(double doubleValue) {
	    DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
	    // Example: 3.14159 formats as "3.14" and parses back to 3.14; 2.0 formats as "2" because
	    // '#' drops trailing zeros.
	    return Double.valueOf(df.format(doubleValue));
	}
	
	public double lookupCategoryScore(String catName){
    	
    	// Passes the category name and this context to GeoLookup.latitude and returns its result
    	// unchanged.
    	return scoreCalculator.latitude(catName, this);
    }
	
	/**
	 * Sends one click notification as a GET with the listing id and user id in the query string,
	 * and returns the response headers flattened into one string; the body is read to the end and
	 * dropped. Any exception is printed, and the text gathered up to that point is returned.
	 */
	public String sendClickTracking(String listingId, String userId, String clid) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String notifyData = "";
        try {
           dbf.newDocumentBuilder();
              URL urlConnect = new URL("http://local.xad.com/rest/notify?" +
        			"t=click&k=YOUR_XAD_API_KEY&l_id=" + listingId + "&uid=" + userId + "&v=1.1");
              URLConnection connection = urlConnect.openConnection();
              
              // getHeaderFields makes the request. With HttpURLConnection the status line appears
              // under a null key, which shows up as "HeaderName: null".
              Map<String, List<String>> headers = connection.getHeaderFields();
              for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                  String headerName = entry.getKey();
                  // Names and values are joined with no separator, so "Content-Type: text/xml"
                  // becomes "HeaderName: Content-TypeHeaderValue: text/xml".
                  notifyData += "HeaderName: " + headerName;
                  for (String value : entry.getValue()){
                	  notifyData += "HeaderValue: " + value;
                  }
              }

              InputStream isNotify = connection.getInputStream();
              BufferedReader notifyReader = new BufferedReader(new InputStreamReader(isNotify));
		      String notifyLine = notifyReader.readLine();
		      
		      // Drains the response until readLine returns null; the lines are not kept.
		      while (notifyLine != null) {
    	  
		          notifyLine = notifyReader.readLine();
		      }
              
              notifyReader.close();

        } catch (MalformedURLException urlException) {
           urlException.printStackTrace();
        } catch (IOException ioException) {
           ioException.printStackTrace();
         } catch (Exception exception) {
           exception.printStackTrace();
        }
        // Returns "" when the connection fails before any headers are read.
        return notifyData;
     }
	
	/**
	 * Sends one impression request for the whole list. Each listing adds an l_id parameter taken
	 * from getAddress, so two listings with addresses A and B give "&l_id=A&l_id=B". An empty list
	 * sends none, and a null list throws inside the try, is caught by the generic handler and
	 * returns "".
	 */
	public String sendImpressionTracking(ArrayList<YelpBusiness> listings, String userId, String clid){
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String notifyData = "";
        try {
           String listingString = "";
           for (int i=0; i < listings.size(); i++){
        	   
        	   listingString += "&l_id=" + listings.get(i).getAddress(); 
           }
           
           dbf.newDocumentBuilder();
              URL urlConnect = new URL("http://local.xad.com/rest/notify?" +
        			"t=imp&k=YOUR_XAD_API_KEY" + listingString + "&uid=" + userId + "&v=1.1");
              URLConnection connection = urlConnect.openConnection();
              
              Map<String, List<String>> headers = connection.getHeaderFields();
              for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                  String headerName = entry.getKey();
                  notifyData += "HeaderName: " + headerName;
                  for (String value : entry.getValue()){
                	  notifyData += "HeaderValue: " + value;
                  }
              }

              InputStream isNotify = connection.getInputStream();
              BufferedReader notifyReader = new BufferedReader(new InputStreamReader(isNotify));
		      String notifyLine = notifyReader.readLine();
		      
		      while (notifyLine != null) {
    	  
		          notifyLine = notifyReader.readLine();
		      }
              
              notifyReader.close();

        } catch (MalformedURLException urlException) {
           urlException.printStackTrace();
        } catch (IOException ioException) {
           ioException.printStackTrace();
         } catch (Exception exception) {
           exception.printStackTrace();
        }
        return notifyData;
		
	}
	
	/**
	 * Returns sponsored items first, in their incoming order, followed by the non-sponsored items
	 * sorted in descending order by the natural order of YelpBusiness. Scores held in rec-engine
	 * rows are raised only in memory; nothing here writes them back to the database.
	 */
	public ArrayList<YelpBusiness> rerankListings(ArrayList<YelpBusiness> list){
		
		// Keyed by each rec-engine row's _id; the values are in-memory objects built from the
		// cursor, and the rank increases below change only these objects.
		HashMap<Integer, RecentExercise> map = new HashMap<Integer, RecentExercise>();
		ArrayList<YelpBusiness> newOrgListing = new ArrayList<YelpBusiness>();
		List<YelpBusiness> tempOrgListing = new ArrayList<YelpBusiness>();
		String sTemp = "";
		
		// Items whose getClosed is true go straight into the result, in incoming order; the rest
		// are scored and sorted. A null list yields an empty result, though the database is still
		// opened and read.
		if(list != null){
			for(YelpBusiness restaurantItem : list){
				
				if(restaurantItem.getClosed() == false){
					tempOrgListing.add(restaurantItem);
				}
				else{
					newOrgListing.add(restaurantItem);
				}
			}
		}
		
		// Stays open through both matching passes, because each match issues a getRecord query; it
		// is closed before the sort, which uses only in-memory data.
		RecEngineDb recDb = new RecEngineDb(this);
		recDb.open();
		
		Cursor c = recDb.getAllRecords();
		int noOfEntries = 0;
		
		if (c.moveToFirst()) {
			do {
				// Column mapping used by both passes: minutes holds _id, name holds catname, label
				// holds busname, multiplier holds catrank and calories holds busrank.
				RecentExercise recentExercise = new RecentExercise();
				recentExercise.setMinutes(c.getInt(c.getColumnIndex("_id")));
			    recentExercise.setName(c.getString(c.getColumnIndex("catname")));
			    recentExercise.setLabel(c.getString(c.getColumnIndex("busname")));
			    recentExercise.setMultiplier(c.getDouble(c.getColumnIndex("catrank")));
			    recentExercise.setCalories(c.getDouble(c.getColumnIndex("busrank")));
			    map.put(c.getInt(c.getColumnIndex("_id")), recentExercise);
			    noOfEntries++;
			} while (c.moveToNext());
		}
		
		Set<Integer> keys = map.keySet();
		// Set on any business-name match; it alone decides whether the category pass runs.
		boolean businessFound = false;
		// Caps setVerified(true) at three matches across both passes; a listing matched by two
		// rows uses up two of them.
		int noOfBusinessFill = 0;
		
		// Every unclosed listing is compared with every row, in the map's iteration order. A match
		// is a case-sensitive substring test of the stored busname within getAlias.
		for(int i=0; i < tempOrgListing.size(); i++){
						
				for (Integer k: keys) {
				  
				  RecentExercise v = map.get(k);
				  
				  String bName = v.getLabel();
				  String catName = v.getName();		    
				  
				  sTemp = sTemp + "bName is: " + bName + "\n";
				  sTemp = sTemp + "catName is: " + catName + "\n";			  
				  sTemp = sTemp + "tempOrgListing.get(i).getName() is: " + tempOrgListing.get(i).getAlias() + "\n";
				  
				  if(tempOrgListing.get(i).getAlias().contains(bName)){
					  
					 sTemp = sTemp + "Found business name in the map.. " +
					 		"The name is: " + bName +
					 		" The entry matching is: " + tempOrgListing.get(i).getAlias() + "\n";
					 
					 // The row's busrank grows with each match, and the same object is shared by
					 // all listings. Example: with busrank 1.0, the first matching listing gets
					 // distance 1.2 and a second listing matching that row gets 1.4.
					 v.setCalories(v.getCalories() + 0.2);
					 
					 if((noOfBusinessFill < 3)){
						 tempOrgListing.get(i).setVerified(true);
						 noOfBusinessFill++;
					 }
					 
					 // A later matching row overwrites this, so the last matching row in iteration
					 // order sets the listing's distance.
					 tempOrgListing.get(i).setDistance(v.getCalories());
					 
					 // Reads the stored row back only to append its persisted busrank to sTemp;
					 // the in-memory increase is not written.
					 Cursor crec = recDb.getRecord(Integer.toString(v.getMinutes()));
	    	    	    
	    	    	    if (crec.moveToFirst()) {
	    	    		
	    	    	    	do {
	    	    	    		double catRank = crec.getDouble(crec.getColumnIndex("busrank"));
	    			    		sTemp = sTemp + "The updated value is: " + catRank;
	    			    		
	    			    	   }while(crec.moveToNext());
	    	    	    }
					 
					 businessFound = true;
				  }
				  
				// v is the object already stored under k, so this re-insert leaves the map
				// unchanged.
				map.put(k, v);
				}
			
			}
		
		// Runs only when no alias matched any busname. The first getPhotos entry is then tested
		// for containing the row's catname.
		if(businessFound == false){
			
			int noOfCategoryFill = 0;
			
			for(int i=0; i < tempOrgListing.size(); i++){
				
				for (Integer k: keys) {
					  
					  RecentExercise v = map.get(k);
					  
					  String bName = v.getLabel();
					  String catName = v.getName();		    
					  
					  sTemp = sTemp + "bName is: " + bName + "\n";
					  sTemp = sTemp + "catName is: " + catName + "\n";			  
					  sTemp = sTemp + "tempOrgListing.get(i).getName() is: " + tempOrgListing.get(i).getAlias() + "\n";
					  
					  // Listings with a null or empty photo list, and rows with a null or empty
					  // catname, are skipped.
					  if(tempOrgListing.get(i).getPhotos() != null && !tempOrgListing.get(i).getPhotos().isEmpty()){
						  if((tempOrgListing.get(i).getPhotos().size() > 0) && (catName != null && !catName.isEmpty())){
							  if(tempOrgListing.get(i).getPhotos().get(0).contains(catName)){
								  
								 sTemp = sTemp + "Found category name in the map.. " +
								 		"The name is: " + catName +
								 		" The entry matching is: " + tempOrgListing.get(i).getPhotos().get(0) + "\n";
								 
								 // Raises catrank in memory and sets distance to busrank plus
								 // catrank. Example: both at 1.0 give 2.1 for the first match and
								 // 2.2 for the next match of the same row.
								 v.setMultiplier(v.getMultiplier() + 0.1);
								 
								 // noOfBusinessFill is still 0 here, since it only grows on a
								 // first-pass match; both counters then rise together, so at most
								 // three category matches mark a listing verified.
								 if((noOfCategoryFill < 3) && (noOfBusinessFill < 3)){
									 tempOrgListing.get(i).setVerified(true);
									 noOfBusinessFill++;
								 }
								 
								 tempOrgListing.get(i).setDistance(v.getCalories() + v.getMultiplier());
								 
								 Cursor crec = recDb.getRecord(Integer.toString(v.getMinutes()));
				    	    	    
				    	    	    if (crec.moveToFirst()) {
				    	    		
				    	    	    	do {
				    	    	    		double catRank = crec.getDouble(crec.getColumnIndex("catrank"));
				    			    		sTemp = sTemp + "The updated category rank is: " + catRank;
				    			    		
				    			    	   }while(crec.moveToNext());
				    	    	    }
				    	    	    
				    	    	    // Counts every category match, including those after the
				    	    	    // third.
				    	    	    noOfCategoryFill++;
				    	    	    
							  }
							  
							  map.put(k, v);
						  }
					  }

					}
			}
			
		}
		
		recDb.close();
		
		// Needs YelpBusiness to be Comparable; reverseOrder puts the items that compare highest,
		// by that natural order, first.
		Collections.sort(tempOrgListing, Collections.reverseOrder());
		
		// The sorted unclosed items follow the closed ones already in the result.
		for(YelpBusiness restaurantTempItem : tempOrgListing){
			newOrgListing.add(restaurantTempItem);
		}
		
		return newOrgListing;
	}
	
	/**
	 * Re-fetches for geoPoint or lastLocation, reranks and rebinds the list with
	 * DetailClickListener. Unlike onCreate, it skips the two backend lookups and impression
	 * tracking and sets no empty view. A null fetch result becomes an empty list through
	 * rerankListings.
	 */
	public void loadListings(){
		
		listings = new ArrayList<YelpBusiness>();
    	
    	ResultFetcher listingFetcher = new ResultFetcher();
    	
    	if(geoPoint != null)
    		listings = listingFetcher.fetchListings(geoPoint.getLatitude(), geoPoint.getLongitude(), category, false, installId);
    	else
    		listings = listingFetcher.fetchListings(lastLocation.getLatitude(), lastLocation.getLongitude(), category, false, installId);
    	
    	listings = rerankListings(listings);    		    	
		
		String[] items = new String[listings.size()];
    		
    	for (int i=0; i<listings.size();i++){
			  items[i]=listings.get(i).getAlias();
			  
		}
		// The adapter gets the same list object as the listings field, so click positions line up
		// with openListingDetail.
		ThemeListAdapter adapter = new ThemeListAdapter(this, listings);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);
		    		
		listView.setOnItemClickListener(new DetailClickListener(this));
	}
	
	/**
	 * Records the click in the rec-engine table, then starts the detail screen with the listing's
	 * fields as extras. position must be a valid index into listings.
	 */
	public void openListingDetail(int position){
		
		Intent detailIntent;
		
		RecEngineDb recDb = new RecEngineDb(this);
	     
		 recDb.open();
		 
		 // Every row whose business matches the alias has its busrank raised by 0.2 and persisted;
		 // unlike rerankListings, these changes reach the database. Example: 1.4 becomes 1.6.
		 Cursor c = recDb.searchByBusiness(listings.get(position).getAlias());
		 
		   if (c.moveToFirst()) {
			  do {
		         recDb.updateRecord (c.getInt(c.getColumnIndex("_id")),
	        		  c.getString(c.getColumnIndex("catname")),
	        		  c.getDouble(c.getColumnIndex("catrank")),
	        		  c.getString(c.getColumnIndex("busname")),
	        		  c.getDouble(c.getColumnIndex("busrank")) + 0.2
		        		  );
		      
		     } while (c.moveToNext());
		  } else {
			  
			  // With no matching business row, a new row is inserted from the first getPhotos
			  // entry, the alias and two ranks of 1.0, but only when a photo entry exists.
			  if(listings.get(position).getPhotos() != null && listings.get(position).getPhotos().size() > 0){
				  recDb.insertRecord(listings.get(position).getPhotos().get(0), 1.0, listings.get(position).getAlias(), 1.0);
			  }
			  
		  }
		   
		   if(listings.get(position).getPhotos() != null && listings.get(position).getPhotos().size() > 0){
			   // Category rows matching the first photo entry get catrank raised by 0.1 and saved;
			   // if none match, a row is inserted with the same values as above.
			   c = recDb.searchByCategory(listings.get(position).getPhotos().get(0));
			   
			   if (c.moveToFirst()) {
				  do {
			         recDb.updateRecord (c.getInt(c.getColumnIndex("_id")),
		        		  c.getString(c.getColumnIndex("catname")),
		        		  c.getDouble(c.getColumnIndex("catrank")) + 0.1,
		        		  c.getString(c.getColumnIndex("busname")),
		        		  c.getDouble(c.getColumnIndex("busrank"))
			        		  );
			      
			     } while (c.moveToNext());
			   } else {
				  recDb.insertRecord(listings.get(position).getPhotos().get(0), 1.0, listings.get(position).getAlias(), 1.0);
			   }   
		   }
		   
		   // The database is closed before the detail activity starts, and the remaining extras
		   // come only from the in-memory listing.
		   recDb.close();
		   detailIntent = new Intent(this, xADTaxiDetailActivity.class);
		
		detailIntent.putExtra("name", listings.get(position).getAlias());			
		// "street" joins getPhotoUrl, getImageUrl, a newline, getPhone and getUrl, with single
		// spaces between the other parts.
		detailIntent.putExtra("street", listings.get(position).getPhotoUrl() + " " + listings.get(position).getImageUrl() + "\n" + listings.get(position).getPhone()
				+ " " + listings.get(position).getUrl());			
		// "dist" is getRating rounded to at most two decimals, for example 4.256 gives 4.26.
		detailIntent.putExtra("dist", roundToTwoPlaces(listings.get(position).getRating()));
		detailIntent.putExtra("phone", listings.get(position).getRatingUrl());
		detailIntent.putExtra("latitude", listings.get(position).getLatitude());
		detailIntent.putExtra("longitude", listings.get(position).getLongitude());
		detailIntent.putExtra("locationid", "temp");
		detailIntent.putExtra("lid", listings.get(position).getAddress());
		
		List<String> authorList = new ArrayList<String>();
		List<String> ratingList = new ArrayList<String>();
		List<String> reviewDateList = new ArrayList<String>();
		List<String> titleReviewList = new ArrayList<String>();
		List<String> descReviewList = new ArrayList<String>();
		
		// Five parallel arrays, one entry per review at the same index; "reviewpresent" is 1 or 0
		// so the detail screen knows whether they exist.
		if (listings.get(position).getReviews() != null) {
			detailIntent.putExtra("reviewpresent", 1);
			
			for (int i=0; i<listings.get(position).getReviews().size();i++){
				  
				authorList.add(listings.get(position).getReviews().get(i).getAddress());
							  
				// Each review's rating comes from getDistance through Double.toString, so 4.0
				// becomes "4.0".
				ratingList.add(Double.toString(listings.get(position).getReviews().get(i).getDistance()));
				
				reviewDateList.add(listings.get(position).getReviews().get(i).getPhone());
				
				titleReviewList.add(listings.get(position).getReviews().get(i).getName());
				
				descReviewList.add(listings.get(position).getReviews().get(i).getWebsite());
			     
			}
			
			detailIntent.putExtra("reviewauthor", (String[])authorList.toArray(new String[authorList.size()]));
			detailIntent.putExtra("rating", (String[])ratingList.toArray(new String[ratingList.size()]));
			detailIntent.putExtra("date", (String[])reviewDateList.toArray(new String[reviewDateList.size()]));
			detailIntent.putExtra("title", (String[])titleReviewList.toArray(new String[titleReviewList.size()]));
			detailIntent.putExtra("desc", (String[])descReviewList.toArray(new String[descReviewList.size()]));	
		}
		else{
			detailIntent.putExtra("reviewpresent", 0);
		}
		
		// The attribution flag and note are set by the second backend lookup in onCreate, and the
		// open flag and name by the first, so listings reloaded through loadListings carry
		// neither.
		if(listings.get(position).getAttribution()){
			detailIntent.putExtra("allmenuavailable", "true");
			detailIntent.putExtra("allmenuurl", listings.get(position).getNote());
		}
		
		if(listings.get(position).getOpen()){
			detailIntent.putExtra("opentableavailable", "true");
			detailIntent.putExtra("opentablerestid", listings.get(position).getName());
		}
		
		startActivity(detailIntent); 
	}
	
	public double lookupBusinessScore(String businessName){
        
        // Passes the business name and this context to GeoLookup.longitude and returns its result
        // unchanged.
        return scoreCalculator.longitude(businessName, this);
    }
	
	public void getLocation(View view) {
		
		// The saved home and work addresses are offered in the dialog; LocationPickListener
		// receives the user's choice.
		HistoryDialog locDialog = new HistoryDialog(this, homeAddress, workAddress,
				new LocationPickListener(this));
		locDialog.show();
	}
	
	public void goHome(View view) {
				
		// Starts the home screen without finishing this activity.
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurantlookupactivity);
        
        // When extras exist, both fields take their values from them, so a missing key leaves null
        // in place of the defaults.
        Bundle extras = getIntent().getExtras();
        
        if (extras != null) {
        	
        	category = extras.getString("category");
        	hideControls = extras.getString("hidecontrols");
        }
		
        //Create a dummy last location here in case location manager is unable to find last location
        lastLocation = new Location("dummyprovider");
        lastLocation.setLatitude(41.86);
        lastLocation.setLongitude(-87.68);
        
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		
		 Criteria criteria = new Criteria();
		 // An empty Criteria with enabledOnly true returns the best enabled provider, or null when
		 // none is enabled.
		 providerName = locationManager.getBestProvider(criteria, true);
		
	     //Initialize the location fields
	     if (providerName != null) {
	        // getLastKnownLocation can return null when the provider has no fix yet, which the
	        // null check below handles by restoring the fallback.
	        lastLocation = locationManager.getLastKnownLocation(providerName);
	     }
	     else{
	
	    	 Toast.makeText(getApplicationContext(),"Please enable location service under phone settings for most accurate results",Toast.LENGTH_LONG).show();
	     }
	     
	     if(lastLocation == null){
	    	 
	    	//Create a dummy last location here in case location manager is unable to find last location
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
	     }
	     
	     // Indeterminate dialog; only onLocationChanged dismisses it.
	     progressDialog = ProgressDialog.show(this, "Please wait..", "Cluzee is running local search..", true);
			
		 // Receives this activity and runs alongside the rest of onCreate, which continues on the
		 // main thread.
		 DataLoadThread loadThread = new DataLoadThread(this);
		 loadThread.start();
		 
		File dbpath = getDatabasePath("cluzeerecengine").getParentFile();

		 // Creates the databases directory so that createNewFile for both copied databases can
		 // succeed; the listing that follows only prints a message when list returns null.
		 dbpath.mkdirs();
		 
		 String[] sArray = dbpath.list();

		 if (sArray == null) {
				// directory does not exist, or no files available
				System.out.println("There are no files");
		 } else {

				for (String file : sArray) {
				}

		 }
		 			
		try {
			
			File pdp1 = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			// The asset is copied only when the file is missing, so existing data survives later
			// launches; if the copy fails, the empty file made by createNewFile is removed again.
			if(!pdp1.exists()){
			   if(pdp1.createNewFile()){
				   try {
				   	copyPdp1Database();
				   } catch (IOException e) {
				   	pdp1.delete();
				   	throw e;
				   }
			   }
			   else{
				   
				   System.out.println("File creation unsuccessful");
			   }
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		}
		
		ProfileDatabase dbProfile = new ProfileDatabase(this);		
		// Only the first profile row is read; a null or whitespace-only address keeps the ""
		// default, because isNotBlank rejects both.
		dbProfile.reopen();
		
		Cursor cur = dbProfile.getAllProfiles();
		
		 if (cur != null && cur.moveToFirst()) {
				
			 if(cur.getString(cur.getColumnIndex("home_addr")) != null && 
					 org.apache.commons.lang3.StringUtils.isNotBlank(cur.getString(cur.getColumnIndex("home_addr")))){
				 
				 homeAddress = cur.getString(cur.getColumnIndex("home_addr"));
			 }
			 
			 if(cur.getString(cur.getColumnIndex("work_addr")) != null && 
					 org.apache.commons.lang3.StringUtils.isNotBlank(cur.getString(cur.getColumnIndex("work_addr")))){
				 
				 workAddress = cur.getString(cur.getColumnIndex("work_addr"));
			 }
		 }
		 
		 dbProfile.close();
		 
		 try {
		    	
			// Must exist before rerankListings runs at the end of onCreate, because that opens
			// this database.
			File recengine = getDatabasePath("cluzeerecengine");
			if(!recengine.exists()){
			   if(recengine.createNewFile()){
				   try {
				   	copyRecEngineDatabase();
				   } catch (IOException e) {
				   	recengine.delete();
				   	throw e;
				   }
			   }
			   else{
				   
				   System.out.println("File creation unsuccessful");
			   }
			}
		    } catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {			
				e.printStackTrace();
		    }
		 
		listings = new ArrayList<YelpBusiness>();
    	
    	ResultFetcher listingFetcher = new ResultFetcher();
    	
    	// Read before any fetch, because installId is passed to the fetcher and to impression
    	// tracking.
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	if (prefs != null && prefs.contains("InstallId")){
    		
    		installId = prefs.getString("InstallId", "CluzeeUsr");
    	}
    	
    	if(geoPoint != null)
    		listings = listingFetcher.fetchListings(geoPoint.getLatitude(), geoPoint.getLongitude(), category, false, installId);
    	else
    		listings = listingFetcher.fetchListings(lastLocation.getLatitude(), lastLocation.getLongitude(), category, false, installId);
    	
    	// Both backend lookups and their merges run only for a non-empty fetch result.
    	if(listings != null && listings.size() > 0){
    		
    		StringBuilder sb = new StringBuilder();
    		
    		for(int i=0; i<listings.size(); i++){
    			
    			// Collects the non-blank getRatingUrl values as a comma list; "a", "" and "b" give
    			// "a,b," and the trailing comma is then removed, leaving "a,b".
    			if(listings.get(i).getRatingUrl() != null && org.apache.commons.lang3.StringUtils.isNotBlank(listings.get(i).getRatingUrl()) && org.apache.commons.lang3.StringUtils.isNotEmpty(listings.get(i).getRatingUrl())){
                	sb.append(listings.get(i).getRatingUrl() + ",");
        		}
    		}
    		
    		if (sb.length() > 0 && sb.charAt(sb.length()-1) == ',') {
    	        sb.deleteCharAt(sb.length()-1);
    	    }
    	
    		String params = sb.toString();
    		
    		HashMap<String,String> placeMap = new HashMap<String,String>();
        
    		try {                   
             // The id list is appended as a path segment. Each non-blank response line is split on
             // ';' and field 6 is stored under field 5. A line with fewer than seven fields
             // throws, the generic catch ends reading, and entries stored so far are kept.
             URL url = new URL("http://listings-backend.example:8080/examples/dbconnectionp/" + params);
             URLConnection con = url.openConnection();
             InputStream is =con.getInputStream();
             BufferedReader br = new BufferedReader(new InputStreamReader(is));           
   		
             
                String line = br.readLine();
                while (line != null) {
               	 
               	 if (org.apache.commons.lang3.StringUtils.isNotBlank(line) && org.apache.commons.lang3.StringUtils.isNotEmpty(line)) {
                            
               		 String[] results = line.split(";");
                            
               		 placeMap.put(results[5],results[6]);
                    
               	 }
                    line = br.readLine();
                }
                
                br.close();
          
        } catch (MalformedURLException e) {
             e.printStackTrace();
        } catch (IOException e) {
             e.printStackTrace();
        } catch (Exception e) {
             e.printStackTrace();
        }
        
    	// Matching listings get setOpen(true) and their name replaced by the looked-up value,
    	// which openListingDetail sends as "opentablerestid".
    	for(int i=0; i<listings.size(); i++){
    			
    		if(placeMap.containsKey(listings.get(i).getRatingUrl())){
    			listings.get(i).setOpen(true);
    			
    			listings.get(i).setName(placeMap.get(listings.get(i).getRatingUrl()));
    		}    		
    	}
    	
		HashMap<String,String> menuMap = new HashMap<String,String>();
       
   		try {                   
            // Reuses the same id list. Field 0 is the key and field 1 the value, and a line with
            // fewer than two fields stops reading the same way.
            URL url_ja = new URL("http://listings-backend.example:8080/examples/amdbconnection/" + params);
            
            URLConnection yc = url_ja.openConnection();
           
            BufferedReader in = new BufferedReader(new InputStreamReader(yc.getInputStream()));
	           
   		
                String inputLine = in.readLine();
                while (inputLine != null) {
               	 
               	 if (org.apache.commons.lang3.StringUtils.isNotBlank(inputLine) && org.apache.commons.lang3.StringUtils.isNotEmpty(inputLine)) {
                            
               		String[] allmenuresults = inputLine.split(";");
               		 
               		menuMap.put(allmenuresults[0],allmenuresults[1]);
               	 }
               	 
                 inputLine = in.readLine();
                }
                
                in.close();           
   		        
       } catch (MalformedURLException e) {
            e.printStackTrace();
       } catch (IOException e) {
            e.printStackTrace();
       } catch (Exception e) {
            e.printStackTrace();
       }
   		 
        // Matching listings get setAttribution(true) and the looked-up value as their note, which
        // openListingDetail sends as "allmenuurl".
        for(int i=0; i<listings.size(); i++){
   			
    		if(menuMap.containsKey(listings.get(i).getRatingUrl())){
    			listings.get(i).setAttribution(true);
    			
    			listings.get(i).setNote(menuMap.get(listings.get(i).getRatingUrl()));
    		}
        }
    }
    			
    		// Runs even when the fetch returned null or nothing, so the adapter always gets a
    		// non-null list and the empty view shows for zero items.
    		listings = rerankListings(listings);
    		
    		String[] items = new String[listings.size()];
	        
    		for (int i=0; i<listings.size();i++){
    			  items[i]=listings.get(i).getAlias();
    			  
    		}
    		ThemeListAdapter adapter = new ThemeListAdapter(this, listings);
    		listView = (ListView) findViewById(R.id.ListView01);
    		listView.setEmptyView(findViewById(R.id.empty1));
    		listView.setAdapter(adapter);
    		    		
    		// The initial list uses ListClickListener, while loadListings installs
    		// DetailClickListener.
    		listView.setOnItemClickListener(new ListClickListener(this));
    		
    		// installId is passed as both userId and clid. The call blocks until the request
    		// finishes or fails, and its returned header text is not used.
    		sendImpressionTracking(listings, installId, installId);
	}
	
	public void onSearchClick(View view) {
		
		// Passes the category and the same coordinate choice as the fetch: geoPoint when set,
		// otherwise lastLocation.
		Intent mapIntent = new Intent(this, xADLocalMapActivity.class);
		mapIntent.putExtra("category", category);
		
		if(geoPoint != null){
			mapIntent.putExtra("longitude", geoPoint.getLongitude());
			mapIntent.putExtra("latitude", geoPoint.getLatitude());
		}
		else{
			mapIntent.putExtra("longitude", lastLocation.getLongitude());
			mapIntent.putExtra("latitude", lastLocation.getLatitude());
		}
		
		startActivity(mapIntent);
	}

	@Override
	public void onLocationChanged(Location location) {
		
		// Only stores the new fix and dismisses the dialog; the list is not refetched here, so new
		// results need loadListings.
		lastLocation = location;
		progressDialog.dismiss();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		/* Do nothing here */
	}
	
	@Override
	public void onProviderEnabled(String provider) {
		/* Do nothing here */
	}
	
	@Override
	public void onProviderDisabled(String provider) {
		/* Do nothing here */
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// No provider is available when location services are disabled
		if (providerName != null) {
			// Asks for updates at most every 20000 ms and only after at least 1 metre of movement;
			// onPause removes them.
			locationManager.requestLocationUpdates(providerName, 20000, 1, this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops updates so none reach this activity while it is paused.
		locationManager.removeUpdates(this);
	}

}
