/*
 * Builds the list rows for restaurants on the restaurant search screen. Rows are drawn from the
 * same list that is passed to ArrayAdapter, so a row position equals the item's index in that
 * list. An item flagged as attribution gets a logo row whose tap goes to
 * YelpAttributionClickListener. Every other item gets a row with name, review count, address,
 * categories, picture and rating image.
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

class YelpRestaurantAdapter2 extends ArrayAdapter<YelpRestaurant> {

    private ArrayList<YelpRestaurant> items;
    final YelpRestaurantSearchListActivity activity;

    public YelpRestaurantAdapter2(YelpRestaurantSearchListActivity activity, Context context, int textViewResourceId, ArrayList items) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.activity = activity;
    }


    /**
     * A new row is inflated on every call and convertView is never reused. When the item at
     * position is null, convertView is returned unchanged, and it may be null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        YelpRestaurant i = (YelpRestaurant)items.get(position);
   
        if (i != null) {
     
            // The attribution entry shows the Yelp logo instead of a business
            if (i.attribution) {
                    v = vi.inflate(R.layout.phone_row_yelpattr, null);

                    // Unlike the business row fields, the logo view is not null-checked, so the
                    // attribution layout must contain attrlogo.
                    ImageView img = (ImageView) v.findViewById(R.id.attrlogo);
                    Drawable phoneDrawable = v.getResources().getDrawable(R.drawable.yelp_powered_btn_dark);
                    img.setImageDrawable(phoneDrawable);

	    			img.setOnClickListener(new YelpAttributionClickListener(this));
	}
                else {
	                v = vi.inflate(R.layout.yelprow, null);

	                TextView name = (TextView) v.findViewById(R.id.yelpname);
	                TextView rcount = (TextView) v.findViewById(R.id.reviewcount);
	                TextView addr = (TextView) v.findViewById(R.id.yelpaddr);
	                TextView cats = (TextView) v.findViewById(R.id.yelpcategories);
                  
	                ImageView img = (ImageView) v.findViewById(R.id.yelpimg);

	                ImageView ratingimg = (ImageView) v.findViewById(R.id.ratingimg);

                
	                // Each view is null-checked, so a row layout that lacks one of these ids still
	                // binds the others. A review count of 12 shows as "12 Reviews".
	                if (name != null) {
	                      name.setText(i.getName());                            }
	                if(rcount != null){
	                      rcount.setText(String.valueOf(i.getReviewCount())+" Reviews");
	                }
	                if(addr != null)
	                	addr.setText(i.getAddress());
	                if(cats != null)
	                	cats.setText(i.getCategories());
	                if(img != null)
		            	img.setImageDrawable(i.getImage());
	                if(ratingimg != null)
	                	ratingimg.setImageDrawable(i.getRatingImage());
                
                }
        }

        return v;
    }
}
