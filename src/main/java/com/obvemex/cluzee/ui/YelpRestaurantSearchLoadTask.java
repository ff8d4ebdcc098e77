/*
 * Fetches restaurants for the search list screen in the background and binds them to that screen's
 * list. The constructor creates the activity's progress dialog, and onPreExecute shows it.
 * doInBackground fills activity.businesses through loadRestaurants, and onPostExecute binds a
 * YelpRestaurantAdapter2 with a search item click listener and dismisses the dialog. The task
 * reads the activity's category and location and writes its businesses, progressDialog and mapView
 * fields.
 */
package com.obvemex.cluzee.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class YelpRestaurantSearchLoadTask extends AsyncTask
{
	/**
	 * The search item click listener reaches openDetail through this field.
	 */
	final YelpRestaurantSearchListActivity activity;
	Context context;

	 public YelpRestaurantSearchLoadTask(YelpRestaurantSearchListActivity yelprestaurantlistactivity, Context context)
	 {
		 activity = yelprestaurantlistactivity;	
		 this.context = context;		 
		 // Must exist before onPreExecute, which sets its message and shows it.
		 activity.progressDialog = new ProgressDialog(this.context);
	 }
	
	
	/**
	 * Runs on the background thread and always returns null. Unlike an early return on a parse
	 * error, every path here ends by appending the attribution row.
	 */
	protected String loadRestaurants(String params[])
	{  		
		// Each run starts from an empty list, so rows from an earlier search are dropped.
		activity.businesses = new ArrayList<YelpRestaurant>();	
  		
		YelpApiClient apiClient = new YelpApiClient();
		String response = "";
		// A category such as "sushi" searches "sushi restaurant"; null or empty falls back to
		// plain "restaurant".
		if(activity.category != null && ! activity.category.isEmpty())		
			response = apiClient.searchByCoordinates(activity.category + " restaurant", activity.location.getLatitude(), activity.location.getLongitude());
		else
			response = apiClient.searchByCoordinates("restaurant", activity.location.getLatitude(), activity.location.getLongitude());
			
		activity.mapView = new org.json.simple.parser.JSONParser();		
		
		org.json.simple.JSONObject response1 = null;
		 try {
		        response1 = (org.json.simple.JSONObject) activity.mapView.parse(response);	    	 
		   } catch (org.json.simple.parser.ParseException ex) {
			   System.out.println("Error: could not parse JSON response:");
			   System.out.println(response);
		   } 
		
		 // A null response1 or a missing businesses key gives null here. The size call below then
		 // throws inside the try, the catch prints it, and only the attribution row is added.
		 org.json.simple.JSONArray businessesJSON = (response1 == null) ? null : (org.json.simple.JSONArray) response1.get("businesses");	
		 
		  try {
		        int max = businessesJSON.size();	
		        // An exception for any one business ends the loop, keeping the rows already added
		        // and skipping the rest.
		        for(int j = 0; j < max; j++)
		        {	        		    
		        	org.json.simple.JSONObject businessObj = (org.json.simple.JSONObject) businessesJSON.get(j);
		        	org.json.simple.JSONObject locationObj = (org.json.simple.JSONObject)businessObj.get("location");
		        	org.json.simple.JSONArray displayaddress = (org.json.simple.JSONArray) locationObj.get("display_address");
		        	org.json.simple.JSONArray categoryarr = (org.json.simple.JSONArray)businessObj.get("categories");
		        	String category = "";
		        	if(categoryarr != null && categoryarr.size() > 0)
		        	{
		        		for(int k = 0; k < categoryarr.size(); k++)
			        	{
			        		org.json.simple.JSONObject categoryObj = (org.json.simple.JSONObject)categoryarr.get(k);
			        		String categoryTitle = categoryObj.get("title").toString();
			        		// Titles are separated by ", " with none after the last, so Thai and
			        		// Noodles give "Thai, Noodles".
			        		category = (k < categoryarr.size() - 1) ? category + categoryTitle + ", " : category + categoryTitle; 
			        	}
		        	}
		        	
		        	org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject)businessObj.get("coordinates");
		        	
		        	Double latitude = (Double)coordinates.get("latitude");
		        	Double longitude = (Double)coordinates.get("longitude");
		        	
		        	String displayStr = "";
		        	if(displayaddress != null)
		        		displayStr = displayaddress.toString().replaceAll("\\[", "").replaceAll("\\]","").replaceAll("\"", "");
		        	
		        	YelpRestaurant rest = new 
		        			YelpRestaurant(businessObj.get("name").toString(), 
		        					displayStr,
		        		  		businessObj.get("alias").toString(),
		            			Integer.parseInt(businessObj.get("review_count").toString()), 
		            			"", 
		            			businessObj.get("image_url").toString(),
		            			businessObj.get("phone").toString(),
		            			businessObj.get("url").toString(),
		            			latitude.toString(),
		            			longitude.toString(),
		            			category,
		            			Double.parseDouble(businessObj.get("rating").toString()));
		        	
		        	// Called on the background thread with the business's image URL; the result
		        	// becomes the row photo.
		        	Drawable image = activity.loadDrawable(businessObj.get("image_url").toString());		        	
		        	
		        	Drawable rimage = null;
		        	
		        	// An exact text match picks the star image: "3.5" gives stars_small_3_half,
		        	// while "3" or any other unlisted text leaves rimage null.
		        	if(businessObj.get("rating").toString().equals("0.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_0);	
		        	else if(businessObj.get("rating").toString().equals("1.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_1);	
		        	else if(businessObj.get("rating").toString().equals("1.5"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_1_half);	
		        	else if(businessObj.get("rating").toString().equals("2.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_2);	
		        	else if(businessObj.get("rating").toString().equals("2.5"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_2_half);	
		        	else if(businessObj.get("rating").toString().equals("3.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_3);	
		        	else if(businessObj.get("rating").toString().equals("3.5"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_3_half);	
		        	else if(businessObj.get("rating").toString().equals("4.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_4);	
		        	else if(businessObj.get("rating").toString().equals("4.5"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_4_half);	
		        	else if(businessObj.get("rating").toString().equals("5.0"))
		        		rimage = activity.getResources().getDrawable(R.drawable.stars_small_5);	
		        		
		        	Bitmap rbitmap = rimage == null ? null : ((BitmapDrawable)rimage).getBitmap(); 
		        	ByteArrayOutputStream stream = new ByteArrayOutputStream();
		        	if(rbitmap != null)
		        		rbitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
		        	// Wraps rbitmap even when it is null, so setRatingImage always receives a
		        	// non-null drawable.
		        	Drawable ratingimage = new BitmapDrawable(activity.getResources(), rbitmap);  
		        	
		        	rest.setImage(image);
		        	rest.setRatingImage(ratingimage);
		        	activity.businesses.add(rest);
		        } 
	        }
	        catch(Exception e)
				 {
					 e.printStackTrace();				 
				 }
		  
		  
		  
		  	// Last row of the list shows the Yelp attribution logo
		  	YelpRestaurant rest = new 
        			YelpRestaurant("", 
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
		  	
		  	// The adapter draws this row from the flag alone, and the search item click listener
		  	// skips it because it is last.
		  	rest.attribution = true;		  
		  
		  	activity.businesses.add(rest);

		return null;
	}
	
	protected void populateList(String result)
	{                          
		ListView listView = (ListView) activity.findViewById(R.id.ListView01);	
		View empty = activity.findViewById(R.id.empty1);	  
		listView.setEmptyView(empty);	       
		listView.setAdapter(null);	
		             
		// The adapter receives the same list object that loadRestaurants filled.
		YelpRestaurantAdapter2 adapter = new YelpRestaurantAdapter2(activity, context, R.layout.yelprow, activity.businesses);               
                                   
        // The listener keeps this task so it can call openDetail on the activity.
        listView.setOnItemClickListener(new YelpRestaurantSearchItemClickListener(this));   
        
        listView.setAdapter(adapter);    
        
        if(activity.progressDialog.isShowing())
        	activity.progressDialog.dismiss();
	}

	protected Object doInBackground(Object aobj[])
	{
		// Runs on the background thread; the null it returns is passed to onPostExecute.
		return loadRestaurants((String[])aobj);
	}

	protected void onPostExecute(Object obj)
	{
		// obj is always null here, since loadRestaurants returns null on every path.
		populateList((String)obj);
	}

	protected void onPreExecute()
	{
		activity.progressDialog.setMessage("Please wait, Cluzee is searching restaurants..");
		activity.progressDialog.show();
	}
}
