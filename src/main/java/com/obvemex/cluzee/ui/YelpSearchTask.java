/*
 * Runs a coordinate-based Yelp search off the main thread and shows the results in the search
 * activity's list. The constructor creates the activity's progress dialog and onPreExecute shows
 * it. doInBackground fills activity.businesses with one YelpRestaurant per returned business,
 * followed by an attribution entry. onPostExecute then calls showResults, which may speak a
 * summary, installs a fresh adapter and click listener, and dismisses the dialog. State is shared
 * through activity fields: the task writes businesses, jsonParser and progressDialog, and reads
 * category, lastLocation, fromHome and cluzeeService.
 */
package com.obvemex.cluzee.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ListView;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class YelpSearchTask extends AsyncTask {

	final YelpSearchListActivity activity;

	Context context;



	/**
	 * Replaces activity.progressDialog each time a task is built. onPreExecute shows this dialog,
	 * and showResults dismisses whichever dialog the activity holds at that point.
	 */
	public YelpSearchTask(YelpSearchListActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;		    
        activity.progressDialog = new ProgressDialog(this.context);
	}

	
    /**
     * Runs on the worker thread and ignores urls. It returns null, so showResults always receives
     * null.
     */
    protected String searchBusinesses(String... urls) {    		
        activity.bindCluzeeService();

     	// The old list is replaced before the request is made, so earlier results are dropped even
     	// when the search fails.
     	activity.businesses = new ArrayList<YelpRestaurant>();

        YelpApiClient client = new YelpApiClient();
        // The search point comes from activity.lastLocation, not from the userLocation that
        // AddressSetListener sets.
        String response = client.searchByCoordinates(activity.category, activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
       
        activity.jsonParser = new JSONParser();
        JSONObject results = null;       
       
        // A reply that does not parse becomes an empty object. The businesses lookup below then
        // yields null, size() throws inside the try, and only the attribution entry is added.
        try {
                 results = (JSONObject) activity.jsonParser.parse(response);
        } catch (ParseException e) {
                 System.out.println("Error: could not parse JSON response:");
                 System.out.println(response);
                 results = new JSONObject();
        }   

        JSONArray businessesRes = null;
        JSONObject businessObj = null;
        JSONArray displayAddr = null;
        JSONArray categories = null;
        JSONObject center = null;
        JSONObject location = null ;
        Double lat;
        Double lon;
        int count;

      
        businessesRes = (JSONArray) results.get("businesses");
       	 try {
       		 count = businessesRes.size();


	         // Any exception for one business, such as a missing key or a field of another type,
	         // ends the whole loop. Entries added before it stay in the list.
	         for (int i = 0; i < count ; i ++){
	        	 	 businessObj = (JSONObject)businessesRes.get(i);

	                 location = (JSONObject) businessObj.get("location");                     
	                 displayAddr=(JSONArray)location.get("display_address");                  
	                 categories = (JSONArray)businessObj.get("categories");                    

	                 String categoryString = "";
	                 // Category titles are joined with a comma and a space. Titles Pizza and
	                 // Italian give "Pizza, Italian", and no categories give an empty string.
	                 if((categories!=null) && (categories.size() > 0 )){                           
	                         for (int j = 0; j < categories.size(); j++) {
	                                 String categoryName = ((JSONObject)categories.get(j)).get("title").toString();                       
	                                 if(j < categories.size() -1)
	                                         categoryString = categoryString+categoryName+", ";
	                                 else
	                                         categoryString = categoryString+categoryName;
	                         }
	                 }

	                 center = (JSONObject) businessObj.get("coordinates");
	                 // json-simple parses numbers that have a fraction as Double and whole numbers
	                 // as Long, so a whole-number coordinate makes this cast throw.
	                 lat = (Double) center.get("latitude");
	                 lon = (Double) center.get("longitude");

	                 String address = "";
	                 // The array's JSON text loses its brackets and quotes. For example, ["1 Main
	                 // St","Springfield"] becomes 1 Main St,Springfield, with no space after the
	                 // comma.
	                 if(displayAddr!=null) {
	                 	address = displayAddr.toString().replaceAll("\\[","");
	                 	address = address.replaceAll("\\]","");
	                 	address = address.replaceAll("\"","");
	                 }

	                 YelpRestaurant temp = new YelpRestaurant(
			                 businessObj.get("name").toString(), 
			                 address,
			                 businessObj.get("alias").toString(), 
			                 Integer.parseInt(businessObj.get("review_count").toString()), 
			                 "",
			                 businessObj.get("image_url").toString(),  
			                 businessObj.get("phone").toString(), 
			                 businessObj.get("url").toString(), 
			                 lat.toString(), 
			                 lon.toString(),
			                 categoryString,
			                 Double.parseDouble(businessObj.get("rating").toString())
			                 );

		 			 // The picture is fetched on the worker thread, once per business, before the
		 			 // next business is parsed.
		 			 Drawable myImage = activity.loadImageFromUrl(businessObj.get("image_url").toString());

		 			 Drawable r = null;

		 			 // The rating text must match exactly one of the whole and half steps from 0.0
		 			 // to 5.0. Any other text, such as 4 when the JSON number had no fraction,
		 			 // leaves r null.
		 			 if(businessObj.get("rating").toString().equals("0.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_0);
		 			 else if (businessObj.get("rating").toString().equals("1.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_1);
		 			 else if (businessObj.get("rating").toString().equals("1.5"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_1_half);
		 			 else if (businessObj.get("rating").toString().equals("2.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_2);
		 			 else if (businessObj.get("rating").toString().equals("2.5"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_2_half);
		 			 else if (businessObj.get("rating").toString().equals("3.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_3);
		 			 else if (businessObj.get("rating").toString().equals("3.5"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_3_half);
		 			 else if (businessObj.get("rating").toString().equals("4.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_4);
		 			 else if (businessObj.get("rating").toString().equals("4.5"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_4_half);
		 			 else if (businessObj.get("rating").toString().equals("5.0"))
		 			 	r = activity.getResources().getDrawable(R.drawable.stars_small_5);

		 			 android.graphics.Bitmap bitmap = r == null ? null : ((BitmapDrawable)r).getBitmap();

		 			
		            	ByteArrayOutputStream stream = new ByteArrayOutputStream();
		            	if (bitmap != null)
		            		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 0, stream);

		 			 r = new BitmapDrawable(activity.getResources(), bitmap);


			         temp.setImage(myImage);
			         temp.setRatingImage(r);
			         activity.businesses.add(temp);

	  	         }           

                                
                 } catch (Exception e1){
        	 			e1.printStackTrace();
                 }

				 // Trailing entry that shows the Yelp attribution
				 YelpRestaurant temp = new YelpRestaurant(
                 "", 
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
                 0.00
                 );

				 // The adapter checks only this flag to draw the logo row. The other constructor
				 // values never appear in that row.
				 temp.attribution = true;

				 // Added outside the try, so even a failed request yields this one entry.
				 activity.businesses.add(temp);

         return null;
    }

    
    /**
     * Runs on the main thread after the search finishes; response is not used.
     */
    protected void showResults(String response) {        
            
            
    // Speech happens only when the screen was opened from home and the connection has delivered a
    // service. Otherwise the results appear without speech.
    if(activity.fromHome && activity.cluzeeService != null) {
    	// The list always ends with the attribution entry, so only a size above 1 holds results.
    	if(activity.businesses.size() > 1)
    		activity.cluzeeService.speak("Local search results for " + activity.category + " " +
                                              "To view them on the map or change location, use the controls at the top",
                                          "default");
    	else
    		activity.cluzeeService.speak("No results found for local search for  " + activity.category + " "+
                                             "Please try again.",
                                         "default");
	    }
            
    ListView lv1 = (ListView) activity.findViewById(R.id.ListView01);

    lv1.setEmptyView(activity.findViewById(R.id.empty1));                     

    lv1.setAdapter(null);
    
    lv1.setAdapter(new YelpSearchAdapter( activity, context, R.layout.yelprow, activity.businesses));
    // Row positions map straight onto activity.businesses, so the last position is the attribution
    // entry.
    lv1.setOnItemClickListener(new YelpSearchTaskItemClickListener( this));
	
	            
    if (activity.progressDialog.isShowing()) {
	           activity.progressDialog.dismiss();
    }            

    }    
    
    /**
     * Runs on the main thread before doInBackground and shows the dialog the constructor created.
     */
    protected void onPreExecute() {
    	activity.progressDialog.setMessage("Please wait, Cluzee is running local search..");
    	activity.progressDialog.show();
	
	}  
    
	/**
	 * The arguments are cast to String[], so execute must be passed a String array (on this raw type an empty call passes an Object[]).
	 */
	protected Object doInBackground(Object... arg0) {
		return this.searchBusinesses((String[])arg0);
	}

    
	protected void onPostExecute(Object arg0) {
		this.showResults((String) arg0);		
	}
	
}
