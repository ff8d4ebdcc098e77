/*
 * Fetches gas stations near the list activity's location from the Yelp search client and turns
 * each JSON business into a YelpRestaurant with a photo and star image. It then shows them in the
 * activity's list. The constructor creates the progress dialog, onPreExecute shows it,
 * loadStations fills activity.stations off the UI thread, and showStations builds the adapter,
 * wires taps and dismisses the dialog. Results travel through activity fields, not the String
 * result, which is always null. The list always ends with one attribution entry, even when the
 * response is empty or unreadable.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpApiClient;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class LoadStationsTask extends AsyncTask<String, Void, String>{
	
	/**
	 * Used for the progress dialog and handed on to the adapter; the list activity passes itself
	 * both as activity and as this context.
	 */
	Context context;
	final YelpGasStationsListActivity activity;
	
	public LoadStationsTask(YelpGasStationsListActivity activity, Context c) {
		this.activity = activity;
		this.context = c;
		// Created on the thread that builds the task, so it already exists when onPreExecute shows
		// it and when showStations checks isShowing.
		activity.progressDialog = new ProgressDialog(this.context);
	}

	@Override
	protected String doInBackground(String... arg) {
		
		return loadStations(arg);

	}
		  
	protected void onPostExecute(String result) {
			showStations(result);
	}
		  
	@Override
	protected void onPreExecute() {
		activity.progressDialog.setMessage("Please wait, Cluzee is searching gas stations..");
		activity.progressDialog.show();
	}


		   
	/**
	 * Runs on the background thread. The binding is requested first, then stations is replaced by
	 * a fresh list, so entries from an earlier run are dropped before the new response is parsed.
	 */
	protected String loadStations(String... arg) {
		
			activity.bindCluzeeService();
			activity.stations = new ArrayList<YelpRestaurant>();

	        YelpApiClient yelpApiClient = new YelpApiClient ();
	        // The search term is passed already URL-encoded, with %20 for the space. The
	        // coordinates come from activity.location, which onCreate always sets to a non-null
	        // value before starting the task.
	        String jsonResponse =
	        yelpApiClient.searchByCoordinates("gas%20station", activity.location.getLatitude(), 
	        		activity.location.getLongitude());
	        
	        //parse the JSON
	     	activity.jsonParser = new JSONParser();
	     		
	     	JSONObject responseObject = null;
	     	try {
	     		responseObject = (JSONObject)activity.jsonParser.parse(jsonResponse);
	     	} catch (ParseException e) {
	     		System.out.println("Error: could not parse JSON response:");
	     		System.out.println(jsonResponse);
	     		// An unparseable response is treated as an empty result.
	     		responseObject = new JSONObject();
	     	}
	     	
	     	// A response without "businesses" is treated as an empty list.
	     	JSONArray businessesObject = (JSONArray)responseObject.get("businesses");
	     	if (businessesObject == null) {
	     		businessesObject = new JSONArray();
	     	}
	     	
	     	// One try wraps the whole loop. A business missing any key read below (location,
	     	// coordinates, name, alias, review_count, image_url, phone, url, rating) throws and
	     	// ends the loop. Businesses added before it stay in the list, and the attribution
	     	// entry is still appended after the catch.
	     	try {
	     		int businessCount = businessesObject.size();
	     		for (int i = 0; i < businessCount; i++) {
	     		
	     			JSONObject businessObject = (JSONObject) businessesObject.get(i);
	     			// The location object must be present or this cast chain throws; only
	     			// display_address may be absent, and it then becomes an empty string below.
	     			JSONArray displayAddress = (JSONArray)((JSONObject)businessObject.get("location")).get("display_address");
	     			JSONArray categoriesArray = (JSONArray) businessObject.get("categories");
	     			String categories = "";
	     			// Category titles are joined with a comma and a space, with no separator after
	     			// the last one: titles A, B and C give "A, B, C". A missing or empty array
	     			// leaves an empty string. Each entry must be an object with a title, or the
	     			// loop stops.
	     			if (categoriesArray != null && categoriesArray.size() > 0) {
	     				for (int x=0; x< categoriesArray.size(); x++) {
	     					String nextCat = ((JSONObject)categoriesArray.get(x)).get("title").toString();
	     					if (x<categoriesArray.size()-1) {
	     						categories += nextCat +", ";
	     					}
	     					else {
	     						categories += nextCat;
	     					}
	     				}
	     			}
	     			JSONObject coordObj = (JSONObject)businessObject.get("coordinates");
	     			// The casts require each coordinate to have been parsed as a Double, which
	     			// json-simple does for numbers written with a decimal point.
	     			Double lat = (Double)coordObj.get("latitude");
	     			Double lon = (Double)coordObj.get("longitude");
	     			
	     			String dispAddString = "";
	     			if (displayAddress != null) {
	     				// The array is flattened by stripping brackets and quotes from its JSON
	     				// text, so ["12 A St","Town"] becomes 12 A St,Town, with no space after
	     				// the comma. Brackets or quotes inside an address line are removed too.
	     				dispAddString = displayAddress.toString().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
	     			}
	     			// Arguments are positional. review_count and rating pass through their string
	     			// forms so that both integer and decimal JSON numbers parse. The fifth
	     			// argument is always an empty string.
	     			YelpRestaurant business = new YelpRestaurant (businessObject.get("name").toString(),
	     					dispAddString,
	     					businessObject.get("alias").toString(),
	     					Integer.parseInt(businessObject.get("review_count").toString()), "",
	     					businessObject.get("image_url").toString(), businessObject.get("phone").toString(),
	     					businessObject.get("url").toString(), lat.toString(), lon.toString(), categories,
	     					Double.parseDouble(businessObject.get("rating").toString()));
	     			// The photo is downloaded here on the background thread through loadImage,
	     			// which returns null on any failure, so a row can end up without a picture.
	     			Drawable dr = activity.loadImage(businessObject.get("image_url").toString());
	     			Drawable sr = null;
                 	// The rating is matched as a decimal in half steps, so 4 and 4.0 both match "4.0". Any
                 	// other rating leaves sr null, and the cast below then throws and stops the loop.
                 	String ratingText = String.valueOf(Double.parseDouble(businessObject.get("rating").toString()));
                 	if (ratingText.equals("0.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_0);
                 	}
                 	else if (ratingText.equals("1.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_1);
                 	}
                 	else if (ratingText.equals("1.5")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_1_half);
                 	}
                 	else if (ratingText.equals("2.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_2);
                 	}
                 	else if (ratingText.equals("2.5")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_2_half);
                 	}
                 	else if (ratingText.equals("3.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_3);
                 	}
                 	else if (ratingText.equals("3.5")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_3_half);
                 	}
                 	else if (ratingText.equals("4.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_4);
                 	}
                 	else if (ratingText.equals("4.5")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_4_half);
                 	}
                 	else if (ratingText.equals("5.0")) {
                 		sr = activity.getResources().getDrawable(R.drawable.stars_small_5);
                 	}
                 	Bitmap b = ((BitmapDrawable)sr).getBitmap();
                 	ByteArrayOutputStream stream = new ByteArrayOutputStream();
                 	b.compress(Bitmap.CompressFormat.PNG, 0, stream);
                 	// The chosen star drawable's bitmap is wrapped in a new BitmapDrawable bound
                 	// to the activity's resources, and that wrapper becomes the row's rating
                 	// image.
                 	BitmapDrawable sr1 = new BitmapDrawable(activity.getResources(), b);
	     			business.setImage (dr); 
	     			business.setRatingImage (sr1);
	     			// Only fully built businesses reach the list, in the same order as the
	     			// response's businesses array.
	     			activity.stations.add (business);
	     		}
	     	
	     	} catch (Exception e) {
	     		e.printStackTrace ();
	     	}
	     	
	     	// trailing entry that shows the Yelp attribution logo
	     	YelpRestaurant attr = new YelpRestaurant ("", "", "", 0, "", "", "", "", "42.1617", "88.1425", "", 0.0);
	     	// The flag makes StationAdapter draw the logo row instead of a business row.
	     	// StationClickListener ignores taps on the last position, which is where this entry
	     	// always sits.
	     	attr.attribution = true;
	     	activity.stations.add(attr);
	     	
	     	// showStations ignores this value; the stations list on the activity carries the
	     	// result.
	     	return null;
		 
	    }
	    
	   
	    /**
	     * Runs on the UI thread after loadStations. The greeting is spoken only if the service
	     * connection has already delivered the service, because binding was only requested at the
	     * start of the background step.
	     */
	    protected void showStations(String result) {

	    	if (activity.service != null && activity.service.isEnabled() && activity.fromHome) {
	    		activity.service.speakWithVoice("Here are the gas stations near here. To view them on the map, use the control at the top.", activity.voiceName);
	    	}
	    	
			LinearLayout linear = (LinearLayout) activity.findViewById(R.id.LinearLayout03);
			linear.setOrientation(LinearLayout.VERTICAL);
			linear.setGravity(Gravity.BOTTOM);
		  
			ListView bookList = (ListView)activity.findViewById(R.id.ListView02);
			bookList.setEmptyView(activity.findViewById(R.id.empty1));
			// Detaches any earlier adapter before the new one, built over the same
			// activity.stations list, is attached.
			bookList.setAdapter(null);
			
			StationAdapter adapter = new StationAdapter(activity, context, R.layout.yelprow,
					activity.stations);
			
	        // render the business array using the custom adapter
			bookList.setAdapter(adapter);
			
			
			// The listener receives this task and reaches the activity through its activity field
			// to open details by position.
			bookList.setOnItemClickListener(new StationClickListener(this));
			
			// Guarded because the dialog may already be closed, for example by the activity's
			// onLocationChanged.
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
	    }
}
