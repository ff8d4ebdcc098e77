/*
 * Runs a restaurant search for a fixed location in the background and lists the results in
 * YelpViewActivity. doInBackground rebuilds activity.businesses from the JSON reply, one
 * YelpRestaurant per business followed by an attribution entry. onPostExecute calls showResults,
 * which sets the header text, lays out the container and binds a new YelpViewAdapter and click
 * listener to the list. Unlike YelpSearchTask, it shows no progress dialog and neither binds nor
 * speaks through a service.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class YelpViewTask extends AsyncTask {
	final YelpViewActivity activity;

	Context context;


	public YelpViewTask(YelpViewActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	
    /**
     * Runs on the worker thread, ignores urls and always returns null.
     */
    protected String searchBusinesses(String... urls) {    		

        // The previous list is dropped before the request, so a failed search leaves only what
        // this run adds.
        activity.businesses = new ArrayList<YelpRestaurant>();
        YelpApiClient client = new YelpApiClient();
        // Both the search term and the location are fixed strings, so every run sends the same
        // request.
        String response = client.searchByLocation("restaurants", "60010");
       
        activity.jsonParser = new JSONParser();
        JSONObject results = null;       
       
        // An unparseable reply becomes an empty object. The lookup of businesses then gives null,
        // size() throws inside the try, and only the attribution entry is added.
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


	         // One bad business, such as one with a missing key or a field of another type, throws
	         // out of the loop. Businesses already added are kept, and later ones are skipped.
	         for (int i = 0; i < count ; i ++){
	        	 	 businessObj = (JSONObject)businessesRes.get(i);

	                 location = (JSONObject) businessObj.get("location");                     
	                 displayAddr=(JSONArray)location.get("display_address");                  
	                 categories = (JSONArray)businessObj.get("categories");                    

	                 String categoryString = "";
	                 // Titles are joined with a comma and a space. Three titles A, B and C give
	                 // "A, B, C", and a missing or empty array gives "".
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
	                 // json-simple returns Long for whole numbers, so a coordinate without a
	                 // fraction makes this Double cast throw.
	                 lat = (Double) center.get("latitude");
	                 lon = (Double) center.get("longitude");

	                 String address = "";
	                 // Brackets and quotes are stripped from the array's JSON text. For example,
	                 // ["5 Oak Ave","Riverside"] becomes 5 Oak Ave,Riverside.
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

		 			 // Loads each picture on the worker thread inside the loop, one business at a
		 			 // time.
		 			 Drawable myImage = activity.loadImageFromUrl(businessObj.get("image_url").toString());

		 			 Drawable r = null;

		 			 // Only exact texts in half steps from 0.0 to 5.0 pick a star image. Any other
		 			 // text, such as 3 when the JSON number had no fraction, leaves r null.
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

				 // This flag alone makes the adapter draw the logo row.
				 temp.attribution = true;

				 // Added after the try, so the list holds this entry even when parsing failed.
				 activity.businesses.add(temp);

         return null;
    }

    
    /**
     * Runs on the main thread after the search finishes; response is unused.
     */
    protected void showResults(String response) {        
            
            if (org.apache.commons.lang3.StringUtils.isNotBlank("Yelp Test") && org.apache.commons.lang3.StringUtils.isNotEmpty("Yelp Test")) {
                TextView t = (TextView) activity.findViewById(R.id.wheader);
     			t.setText("Yelp Test");
           }

           // Each run sets the container to a vertical layout with its content pushed to the
           // bottom.
           LinearLayout y = (LinearLayout)activity.findViewById(R.id.LinearLayout03);
           y.setOrientation(android.widget.LinearLayout.VERTICAL);
           y.setGravity(Gravity.BOTTOM);
            
            ListView lv1 = (ListView) activity.findViewById(R.id.ListView02);

            lv1.setEmptyView(activity.findViewById(R.id.empty1));                     

            // The old adapter is removed before a new one is built over the new list.
            lv1.setAdapter(null);
            
            lv1.setAdapter(new YelpViewAdapter( activity, context, R.layout.yelprow, activity.businesses));
            
            // Row positions equal indexes in activity.businesses, so the last row is the
            // attribution entry.
            lv1.setOnItemClickListener(new YelpViewTaskItemClickListener( this));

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
