/*
 * Searches in the background for taxi businesses near the list activity's currentLocation and
 * builds the list the adapter shows. onPreExecute shows the progress dialog created in the
 * constructor. doInBackground binds the speech service and queries the search client. It parses
 * the JSON into YelpRestaurant entries, each with a photo and a star image, then appends an
 * attribution entry. onPostExecute stops speech and installs a fresh YelpTaxiAdapter and click
 * listener. The activity's businesses list and progressDialog are the state shared between the
 * phases and with the activity.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpApiClient;
import com.obvemex.cluzee.ui.YelpRestaurant;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class YelpTaxiSearchTask extends AsyncTask 
{
	Context context;
	final YelpTaxiListActivity activity;
	
    public YelpTaxiSearchTask(YelpTaxiListActivity activity, Context context)
    {
    	this.activity = activity;
        this.context=context;
        // The dialog is created here so onPreExecute can show it and showResults can dismiss it.
        activity.progressDialog = new ProgressDialog(this.context);
    }	
    
	protected String fetchYelpBusinesses(String... urls) {
		activity.bindCluzeeService();
		
		// The list is replaced before the request, so a failed search leaves no old results
		// behind.
		activity.businesses = new ArrayList<YelpRestaurant>();
	
			YelpApiClient yapi = new YelpApiClient();
			// The search term is fixed to taxi; currentLocation must be set before the task runs.
			String response = yapi.searchByCoordinates("taxi", activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude());
			activity.jsonParser = new org.json.simple.parser.JSONParser();
	        org.json.simple.JSONObject jsonObj = null;
			try {
				jsonObj = (org.json.simple.JSONObject) activity.jsonParser.parse(response);
			} catch (org.json.simple.parser.ParseException e) {
				System.out.println("Error: could not parse JSON response:");
	             System.out.println(response);
	             // A parse failure ends only this search, which then shows an empty list.
	             return null;
			}
			// Without a businesses key, businessArray is null, and the size call in the loop
			// throws into the catch below, leaving only the attribution entry.
			org.json.simple.JSONArray businessArray =(org.json.simple.JSONArray) jsonObj.get("businesses");
			try 
			{
				org.json.simple.JSONArray address;
				// An exception on any business ends the loop; entries added before it stay, and
				// later ones are dropped.
				for (int i = 0; i < businessArray.size(); i++) 
				{
					org.json.simple.JSONObject business = (org.json.simple.JSONObject) businessArray.get(i);
					address = (org.json.simple.JSONArray) ((org.json.simple.JSONObject) business.get("location")).get("display_address");
				    
				    org.json.simple.JSONArray categories =(org.json.simple.JSONArray) business.get("categories"); 
				    // Category titles are joined with a comma and a space and no trailing
				    // separator, so titles A and B give A, B.
				    String catArray = "";
				    if(categories != null && categories.size() > 0)
				    {
					    for(int p = 0; p < categories.size(); p++)
					    {
					    	String temp = ((org.json.simple.JSONObject)categories.get(p)).get("title").toString();
					    	if(p<categories.size()-1)
					    		catArray += temp + ", ";
					    	else
					    		catArray += temp;
					    }
				    }
				    
					org.json.simple.JSONObject coord = (org.json.simple.JSONObject) business.get("coordinates");
					Double latitude = (Double) coord.get("latitude");
					Double longitude = (Double) coord.get("longitude");
					
					String addr = "";
					if(address != null)
					{
						// display_address is a JSON array; brackets and quotes are stripped from
						// its text, so ["1 Main St","Town"] becomes 1 Main St,Town.
						addr = address.toString().replaceAll("\\[", "").replaceAll("\\]", "");
						addr = addr.replaceAll("\"", "");
					}
					// Each field is read with toString, so a missing name, alias, review_count,
					// image_url, phone, url or rating throws into the catch.
					YelpRestaurant restaurant = new YelpRestaurant(business.get("name").toString(),
							addr, 
							business.get("alias").toString(), 
							Integer.parseInt(business.get("review_count").toString()),
							"",
							business.get("image_url").toString(),
							business.get("phone").toString(), 
							business.get("url").toString(), 
							latitude.toString(), 
							longitude.toString(),
							catArray, 
							Double.parseDouble(business.get("rating").toString()));
					// loadImage runs here on the background thread, once for each business.
					Drawable myImg = activity.loadImage(business.get("image_url").toString());
					
					Drawable image2 = null;
					// A rating that is not one of these exact strings leaves image2 null, and the
					// entry is then added without a rating image.
					if(business.get("rating").toString().equals("0.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_0);
					else if(business.get("rating").toString().equals("1.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_1);
					else if(business.get("rating").toString().equals("1.5"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_1_half);
					else if(business.get("rating").toString().equals("2.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_2);
					else if(business.get("rating").toString().equals("2.5"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_2_half);
					else if(business.get("rating").toString().equals("3.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_3);
					else if(business.get("rating").toString().equals("3.5"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_3_half);
					else if(business.get("rating").toString().equals("4.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_4);
					else if(business.get("rating").toString().equals("4.5"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_4_half);
					else if(business.get("rating").toString().equals("5.0"))
						image2 = activity.getResources().getDrawable(R.drawable.stars_small_5);
					
					BitmapDrawable image3 = null;
					if (image2 != null)
					{
					// The star drawable is cast to BitmapDrawable, and its bitmap is wrapped in a
					// new BitmapDrawable bound to the activity's resources.
					Bitmap bitmap = ((BitmapDrawable)image2).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					image3 = new BitmapDrawable(activity.getResources(), bitmap);
					}
					restaurant.setImage(myImg);
					restaurant.setRatingImage(image3);
					
					activity.businesses.add(restaurant);
				}
			} 
			catch (Exception e) 
			{ 
				e.printStackTrace(); 
			}
			// add attribution as a pseudo list item
			YelpRestaurant ybs = new YelpRestaurant("","","",0,"","","","","42.1617","88.1425","",0);
			// This flag makes YelpTaxiAdapter inflate the logo row; when parsing succeeds, this
			// entry is the last in the list.
			ybs.attribution = true;
			activity.businesses.add(ybs);
			
			return null;
	}

	protected void showResults(String result) 
	{
		if (activity.cluzeeService != null)
		{
			activity.cluzeeService.stopSpeaking();
		}
		
			ListView lv = (ListView) activity.findViewById(R.id.ListView01);
			lv.setEmptyView(activity.findViewById(R.id.empty1));
			// The old adapter is cleared first. empty1 is shown when the list has no entries, as
			// after a parse failure.
			lv.setAdapter(null);
			YelpTaxiAdapter adapter = new YelpTaxiAdapter(activity, context, R.layout.yelprow, activity.businesses);

			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new YelpSearchItemClickListener(this));
			
			// The dialog is dismissed only while it is still showing.
			if(activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchYelpBusinesses();
	}

	@Override
	protected void onPostExecute(Object result) {
		// fetchYelpBusinesses always returns null, so showResults always receives null.
		showResults((String) result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog.setMessage("Please wait, Cluzee is searching taxis..");
        activity.progressDialog.show();
	}
	
}
