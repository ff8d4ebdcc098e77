/*
 * Runs a Yelp search with "parking" and the category text, parses the JSON reply, and turns each
 * business into a YelpRestaurant with a downloaded photo and a star-rating image. The businesses
 * are shown in a list that always ends with one attribution entry. The search, parsing and image
 * downloads all happen within onCreate. A tap reaches openDetail through SearchItemClickListener,
 * which uses the list position as an index into the same businesses list the adapter shows.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpApiClient;
import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

//Lists the parking businesses found by a Yelp search for the given category
public class YelpAPRSearchListActivity extends Activity
{
	/**
	 * Used when there are no extras. When extras exist without "category", onCreate sets this to
	 * null.
	 */
	String category="LAX";
	org.json.simple.parser.JSONParser jsonParser;
	ArrayList<YelpRestaurant> businesses;
	boolean unusedFlag = false;
	String defaultUserId = "CluzeeUsr";
	/**
	 * Cleared each time openDetail runs.
	 */
	boolean detailPending = false;
	final String voiceChoicePrefsName = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";
	
	/**
	 * Asks for a different image size by replacing every "o.jpg" with "m.jpg", e.g. ".../o.jpg"
	 * becomes ".../m.jpg". Any failure (bad URL, network error, non-stream content) is swallowed
	 * and gives null.
	 */
	private Drawable loadImage(String url)
    {
    	Drawable d = null;
    	try 
    	{
    		String imageUrl = url.replace("o.jpg", "m.jpg");
    		d = Drawable.createFromStream( ((InputStream) new URL(imageUrl).getContent()), "src name");
    	}
    	catch (Exception e) 
    	{
    	}
    	
    	return d;
    }
    
    /**
     * Reads the business at position and passes its fields to YelpGasDetailActivity. The
     * coordinates are stored as text and parsed back to doubles here. A bad index or unparsable
     * coordinate is caught and printed, and no activity starts.
     */
    public void openDetail(int position)
    {
		try
		{
			detailPending = false;
			
			Intent detailIntent = new Intent(this, YelpGasDetailActivity.class);
    		detailIntent.putExtra("name", businesses.get(position).getName());
    		detailIntent.putExtra("street", businesses.get(position).getAddress());
    		detailIntent.putExtra("phone", businesses.get(position).getPhone());
    		// Always passes 0, whatever the business's review count.
    		detailIntent.putExtra("reviewpresent", 0);
    		detailIntent.putExtra("latitude", Double.parseDouble(businesses.get(position).getLatitude()));
    		detailIntent.putExtra("longitude", Double.parseDouble(businesses.get(position).getLongitude()));
    		detailIntent.putExtra("mobileurl", businesses.get(position).getUrl());
    		startActivity(detailIntent);       		
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	    	
    }
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yelpaprlistactivity);
        
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
        	category = b.getString("category");
        }
        
        TextView tv = (TextView)findViewById(R.id.localtitle);
        tv.setText("Local Search - "+category);
        
        businesses = new ArrayList<YelpRestaurant>();
        
        //Call the business search by location Yelp API
        YelpApiClient yac = new YelpApiClient();
		// The reply string is parsed below. Until it returns, onCreate does not go on to build the
		// list.
		String searchResponse = yac.searchByLocation("parking", category);
		
		jsonParser = new org.json.simple.parser.JSONParser();
        
		org.json.simple.JSONObject jsonObject = null;
		
		try
		{
			jsonObject = (org.json.simple.JSONObject)jsonParser.parse(searchResponse);
		}
		catch (org.json.simple.parser.ParseException e) 
		{
			System.out.println("Error: could not parse JSON response:");
			System.out.println(searchResponse);
			// A response that cannot be parsed gives an empty object, so only the attribution row
			// is listed.
			jsonObject = new org.json.simple.JSONObject();
		}

		// With no "businesses" key this is null. businessArray.size() then throws inside the try
		// below, and the list ends up with only the attribution row.
		org.json.simple.JSONArray businessArray = (org.json.simple.JSONArray) jsonObject.get("businesses");
		
		// One try wraps the whole loop. An exception on any business ends the loop; businesses
		// added before it stay, and later ones are skipped.
		try
		{
		// loop through businesses and build the list items
			for(int i=0; i<businessArray.size(); i++) 
			{
				org.json.simple.JSONObject currentObject = (org.json.simple.JSONObject)businessArray.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject)currentObject.get("location");
		 	   
				org.json.simple.JSONArray d = (org.json.simple.JSONArray)location.get("display_address");
		      
				org.json.simple.JSONArray cats = (org.json.simple.JSONArray)currentObject.get("categories");
				String categoriesStr = "";
		 	   
				if(cats != null && cats.size() > 0) //could be a place without category
				{
					for(int k=0;k<cats.size();k++)
					{
						// Titles are joined with ", " between them but not after the last one;
						// titles "Parking" and "Valet" give "Parking, Valet".
						String catTitle = ((org.json.simple.JSONObject)cats.get(k)).get("title").toString();
		
						if(k < (cats.size()-1))
						{
							catTitle = catTitle + ", ";
						}
		
						categoriesStr = categoriesStr + catTitle;
					}
				}
		    // now add it to our list for rendering
				org.json.simple.JSONObject coord = (org.json.simple.JSONObject)currentObject.get("coordinates");
				// json-simple returns Long for numbers without a decimal point. A whole-number
				// coordinate makes this cast throw, which ends the loop.
				Double lat = (Double)coord.get("latitude");
				Double lon = (Double)coord.get("longitude");
				
				String addStr = "";
				
				if(d != null)
				{
					// The array's JSON text has its brackets and quotes removed. ["Lot
					// 5","Downtown"] becomes Lot 5,Downtown, with no space after the comma.
					addStr = d.toString();
					addStr = addStr.replaceAll("\\[", "");
					addStr = addStr.replaceAll("\\]", "");
					addStr = addStr.replaceAll("\"", "");
				}
			  
				// A missing name, alias, image_url, phone, url or review_count makes toString or
				// parseInt throw, which ends the loop.
				YelpRestaurant yp = new YelpRestaurant(currentObject.get("name").toString(), addStr, currentObject.get("alias").toString(), 
						Integer.parseInt(currentObject.get("review_count").toString()), "", currentObject.get("image_url").toString(), currentObject.get("phone").toString(), currentObject.get("url").toString(), lat.toString(), lon.toString(),
						categoriesStr, Double.parseDouble(currentObject.get("rating").toString()));
					
				// One network download per business, done before the next business is parsed.
				Drawable d2 = loadImage(currentObject.get("image_url").toString());
				
				Drawable ratingDraw = null;
				
				// Ratings are matched as exact text in half steps from 0.0 to 5.0; any other value
				// leaves ratingDraw null, and the business gets no star image.
				if(currentObject.get("rating").toString().equals("0.0"))
				{
	    			ratingDraw = getResources().getDrawable(R.drawable.stars_small_0);
				}
	    		else
	    			if(currentObject.get("rating").toString().equals("1.0"))
	    			{
	    			ratingDraw = getResources().getDrawable(R.drawable.stars_small_1);
	    			}
	    			else
	    				if(currentObject.get("rating").toString().equals("1.5"))
		    			{
	    					ratingDraw = getResources().getDrawable(R.drawable.stars_small_1_half);
		    			}
	    				else
	    					if(currentObject.get("rating").toString().equals("2.0"))
	    			{
	    			ratingDraw = getResources().getDrawable(R.drawable.stars_small_2);
	    			}
	    			else
	    				if(currentObject.get("rating").toString().equals("2.5"))
		    			{
	    					ratingDraw = getResources().getDrawable(R.drawable.stars_small_2_half);
		    			}
	    				else
	    					if(currentObject.get("rating").toString().equals("3.0"))
	    					{
	    						ratingDraw = getResources().getDrawable(R.drawable.stars_small_3);
	    					}
	    					else
	    				if(currentObject.get("rating").toString().equals("3.5"))
		    			{
	    				ratingDraw = getResources().getDrawable(R.drawable.stars_small_3_half);
		    			}
	    				else
	    					if(currentObject.get("rating").toString().equals("4.0"))
	    			{
	    					ratingDraw = getResources().getDrawable(R.drawable.stars_small_4);
	    			}
	    			else
	    				if(currentObject.get("rating").toString().equals("4.5"))
		    			{
	    					ratingDraw = getResources().getDrawable(R.drawable.stars_small_4_half);
		    			}
	    				else
	    					if(currentObject.get("rating").toString().equals("5.0"))
	    			{
	    			ratingDraw = getResources().getDrawable(R.drawable.stars_small_5);
	    			}
				
					// When no rating matched, bitmap is null and the BitmapDrawable below wraps no
					// bitmap.
					Bitmap bitmap = ratingDraw == null ? null : ((BitmapDrawable)ratingDraw).getBitmap();
			        
			        ByteArrayOutputStream baos=new ByteArrayOutputStream();
			        if (bitmap != null)
			        	bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
				
				yp.setImage(d2);
				yp.setRatingImage(bitmapDrawable);
				
				businesses.add(yp);
			}
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// The attribution row has empty fields, zero reviews and a 0.0 rating, and is always
		// appended last. SearchItemClickListener ignores a tap on the last index, so this row
		// never reaches openDetail.
		YelpRestaurant attr = new YelpRestaurant("","","",0,"","","","","42.1617","88.1425","",0.0);
		
		attr.attribution = true;
		
		businesses.add(attr);
		
		LinearLayout ll = (LinearLayout)findViewById(R.id.LinearLayout03);
		// Vertical orientation with bottom gravity stacks the container's children against its
		// lower edge.
		ll.setOrientation(LinearLayout.VERTICAL);
		
		ll.setGravity(Gravity.BOTTOM);
		
		ListView myList = (ListView) findViewById(R.id.ListView02);
		
		myList.setEmptyView(findViewById(R.id.empty1));
		
		// Clears any previous adapter before the new one is attached.
		myList.setAdapter(null);
		
		// Passes this activity both as context and as activity, with yelprow as the row layout,
		// over the same list openDetail indexes.
		myList.setAdapter(new YelpAPRResultAdapter(this, this, R.layout.yelprow, businesses));
		
		myList.setOnItemClickListener(new SearchItemClickListener (this));

	}
    
    /**
     * These lifecycle overrides only call through to Activity; no search state is saved or
     * restored.
     */
    @Override
    public void onDestroy() 
    {
    	super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();
    }
    
    @Override
	protected void onResume()
	{
		super.onResume();
	}
    
    @Override
	protected void onStart()
	{
		super.onStart();

	}

}
