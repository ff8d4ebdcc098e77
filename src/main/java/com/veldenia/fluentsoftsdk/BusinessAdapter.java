/*
 * Builds list rows for YelpRestaurant items: getView inflates a fresh row for each position. When
 * the item's attribution flag is set it uses the attribution layout, which shows the
 * phone_row_yelpattr logo with a click listener. Otherwise it uses the business layout, filled
 * from the item's name, review count, address, categories, image and rating image. The inflater
 * comes from the console passed in, and items is the same list handed to ArrayAdapter, so
 * positions line up with the adapter's count.
 */
package com.veldenia.fluentsoftsdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.YelpAttributionClickListener;
import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * Each YelpRestaurant item becomes either an attribution row or a business row, depending on its
 * attribution flag.
 */
class BusinessAdapter extends ArrayAdapter<YelpRestaurant>{

	/**
	 * Source of the layout inflater service used by getView, so it must be non-null before any row
	 * is drawn.
	 */
	final Console console;
	
	private ArrayList<YelpRestaurant> items;
	
	public BusinessAdapter(Console console, Context context, int textViewResourceId, ArrayList<YelpRestaurant> items) {
		super(context, textViewResourceId, items);
	     this.items = items;   
	     this.console = console;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never recycled; it is returned as given only when the item at position is
        // null, and it may itself be null then.
        View v = convertView;

        LayoutInflater vi = (LayoutInflater)console.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        YelpRestaurant i = items.get(position);
        if (i != null)  {
        	 if(i.attribution){
        		 v = vi.inflate(R.layout.phone_row_yelpattr, null);
        		 ImageView attrlogo = (ImageView) v.findViewById(R.id.attrlogo);           
        		 Resources res = v.getResources();
                 Drawable image = res.getDrawable(R.drawable.yelp_powered_btn_dark);
        		 attrlogo.setImageDrawable(image);
        		 // Each attribution row gets its own listener built around this adapter.
        		 attrlogo.setOnClickListener(new YelpAttributionClickListener(this));
        	 }
        	 else{
        		 v = vi.inflate(R.layout.yelprow, null);
        		 TextView tt = (TextView) v.findViewById(R.id.yelpname);
                 TextView bt = (TextView) v.findViewById(R.id.reviewcount);
                 TextView desc = (TextView) v.findViewById(R.id.yelpaddr);
                 TextView categories = (TextView) v.findViewById(R.id.yelpcategories);
                 ImageView logo = (ImageView) v.findViewById(R.id.yelpimg);
                 ImageView ratingLogo = (ImageView) v.findViewById(R.id.ratingimg);
                 // Each view is null-checked, so a layout that lacks one of these ids just leaves
                 // that field out.
                 if (tt != null) {
                      tt.setText(i.getName());                            
                 }
                 if(bt != null){
                      // A review count of 42 shows as "42 Reviews".
                      bt.setText(String.valueOf(i.getReviewCount())+" Reviews");
                 }
                 if(desc != null){
                	 desc.setText(i.getAddress());
                 }
                 if(categories != null){
                	 categories.setText(i.getCategories());
                 }
                 if(logo != null){
                	 logo.setImageDrawable(i.getImage());
                 }
                 if(ratingLogo != null){
                	 ratingLogo.setImageDrawable(i.getRatingImage());
                 }
        	 }

        }
        return v;

	}
	}
