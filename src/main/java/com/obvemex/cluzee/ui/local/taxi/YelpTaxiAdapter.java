/*
 * Builds one row view for each entry of the list activity's business list. An entry flagged as
 * attribution gets a logo row whose image carries a YelpAttributionClickListener. Every other
 * entry gets a row showing name, review count, address, categories, photo and rating image.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpAttributionClickListener;
import com.obvemex.cluzee.ui.YelpRestaurant;

import java.util.ArrayList;

class YelpTaxiAdapter extends ArrayAdapter<YelpRestaurant> {

    /**
     * The same list is handed to the superclass and kept here so entries can be read by position.
     */
    private ArrayList<YelpRestaurant> items;
    final YelpTaxiListActivity activity;
    
    public YelpTaxiAdapter(YelpTaxiListActivity activity, Context context, int textViewResourceId, 
    		ArrayList<YelpRestaurant> items2) {
    	super(context, textViewResourceId, items2);
    	this.activity = activity;
    	this.items = items2;
    }
    
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View v = convertView;
    	
    	LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	YelpRestaurant bs = items.get(position);
    	
	     // For a null entry, convertView is returned unchanged, and it may itself be null.
	     if (bs != null) {
	    	 if(bs.attribution)
	    	 {
	     		// A new row is inflated on every call even when convertView is supplied, so a
	     		// recycled view of the other layout never shows up with the wrong fields.
	     		v = vi.inflate(R.layout.phone_row_yelpattr, null);
	     		ImageView attr = (ImageView) v.findViewById(R.id.attrlogo);
	     		attr.setImageDrawable(v.getResources().getDrawable(R.drawable.yelp_powered_btn_dark));
	     		attr.setOnClickListener(new YelpAttributionClickListener(this));
	     	}
	     	else
	     	{	
	     		v = vi.inflate(R.layout.yelprow, null);
	     		TextView name = (TextView) v.findViewById(R.id.yelpname);
	     		TextView revcount = (TextView) v.findViewById(R.id.reviewcount);
	     		TextView address = (TextView) v.findViewById(R.id.yelpaddr);
	     		TextView categories = (TextView) v.findViewById(R.id.yelpcategories);
	     		ImageView image = (ImageView) v.findViewById(R.id.yelpimg);
	     		ImageView ratingimage = (ImageView) v.findViewById(R.id.ratingimg);
	                
	                 // Each view is null-checked, so a layout that lacks one of these ids leaves
	                 // that field blank and does not throw.
	                 if (name != null) {
	                	 name.setText(bs.getName());                            
	                 }
	                 
	                 if(revcount != null)
	                 {
	                	 // For example, a count of 12 shows as 12 Reviews.
	                	 revcount.setText(bs.getReviewCount() + " Reviews");
	                 }
	                 
	                 if(address!=null)
	                 {
	                	 address.setText(bs.getAddress());
	                 }
	                 
	                 if(categories!=null)
	                 {
	                	 categories.setText(bs.getCategories());
	                 }
	                 
	                 if(image != null)
	                 {
	                	 // The photo and rating images may be null; setImageDrawable then leaves
	                	 // the view empty.
	                	 image.setImageDrawable(bs.getImage());
	                 }
	                 
	                 if(ratingimage != null)
	                 {
	                	 ratingimage.setImageDrawable(bs.getRatingImage());
	                 }
	     	}
	     }

	     return v;
    }
    
}
