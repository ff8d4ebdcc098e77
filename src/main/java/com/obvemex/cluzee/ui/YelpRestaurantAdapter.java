/*
 * Turns each YelpRestaurant in the list into a row view for the restaurant list screen. For a row
 * whose attribution flag is set, getView inflates the attribution layout with the logo and its
 * click listener. For any other row it inflates the yelprow layout and fills it from the getters.
 * The list given to the constructor is handed to ArrayAdapter and also kept here, so both read the
 * same object.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class YelpRestaurantAdapter extends ArrayAdapter<YelpRestaurant>
{
	  final YelpRestaurantListActivity activity;
	  
	  private ArrayList<YelpRestaurant> restaurants;

	  public YelpRestaurantAdapter(YelpRestaurantListActivity yelprestaurantlistactivity, Context context, int textViewResourceId, ArrayList objects)
	  {		  
	    super(context,textViewResourceId,objects);
	  	    
	    this.activity = yelprestaurantlistactivity;
	    // getView indexes this same list object, so a position from ArrayAdapter always refers to
	    // the row it counts.
	    this.restaurants = objects;
	  }

	  public View getView(int position, View convertView, ViewGroup parent)
	  {
	    // A fresh layout is inflated for every non-null item, so convertView is returned unchanged
	    // only when the item at this position is null.
	    View v = convertView; 
	    LayoutInflater vi = (LayoutInflater)activity.getSystemService("layout_inflater");     
	    YelpRestaurant rest = restaurants.get(position);	    
	      
	    if(rest != null) 
	    {	        	   
	    	if(rest.attribution)
	    	{
	    		v = vi.inflate(R.layout.phone_row_yelpattr, null);
	    		ImageView mapactlogo = (ImageView)v.findViewById(R.id.attrlogo);
	    		Drawable imgProfile = v.getResources().getDrawable(R.drawable.yelp_powered_btn_dark);
	    		mapactlogo.setImageDrawable(imgProfile);
	    		// The logo's listener receives this adapter rather than the activity.
	    		mapactlogo.setOnClickListener(new YelpAttributionClickListener(this));        	   
	    	}
	    	else
	    	{
	    	  v = vi.inflate(R.layout.yelprow, null);	    	      
	    	  TextView title = (TextView)v.findViewById(R.id.yelpname); 
	    	  
	    	    TextView reviews = (TextView)v.findViewById(R.id.reviewcount); 
	    	  
	    	  TextView loc = (TextView)v.findViewById(R.id.yelpaddr);
	    	      
	    	  TextView categories = (TextView)v.findViewById(R.id.yelpcategories);
	  
	    	  ImageView image = (ImageView)v.findViewById(R.id.yelpimg);
	    	    
	    	    ImageView rimage = (ImageView)v.findViewById(R.id.ratingimg);
	    	      
	    	  
	    	  // Each view is filled only if its id exists in the inflated layout, so a layout
	    	  // lacking one of these ids simply skips that field.
	    	  if (title != null) 
	    			title.setText(rest.getName());        
	    	        
	    	  if (reviews != null) 
	    	      reviews.setText(String.valueOf(rest.getReviewCount()) + " Reviews");   
	    	        
	    	  if(loc != null) 
	    	      loc.setText(rest.getAddress());     
	    		  
	    	  if(categories != null) 
	    		  categories.setText(rest.getCategories());   

	    	  if(image != null)
	    		  image.setImageDrawable(rest.getImage());
	    	    
	    	  if(rimage != null)
	    		  rimage.setImageDrawable(rest.getRatingImage());
	    	}
	      }   
	    
	    return v;
	  }
}
