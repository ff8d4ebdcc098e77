/*
 * Renders activity.stations in the list, choosing one of two layouts per row. The attribution
 * entry shows the Yelp logo with a click listener. Every other entry fills name, review count,
 * address, categories, photo and star image from its YelpRestaurant. Rows are read by position
 * from the same list given to ArrayAdapter.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

class StationAdapter extends ArrayAdapter<YelpRestaurant> {

	final YelpGasStationsListActivity activity;
	/**
	 * Same list object the superclass was given, so positions here match the adapter's count and
	 * items.
	 */
	private ArrayList<YelpRestaurant> businesses;
		     
	public StationAdapter(YelpGasStationsListActivity activity, Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		this.businesses = objects;
	}
		     
	      // This will be called for each row inside the listView
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused for a non-null entry: both branches inflate a fresh view.
		// The value stays as convertView only when the entry at this position is null.
		View view = convertView;
		LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		YelpRestaurant business = businesses.get(position);
		if(business != null) {
				if (business.attribution) {
					view = vi.inflate(R.layout.phone_row_yelpattr, null);
					ImageView image = (ImageView) view.findViewById(R.id.attrlogo);
					Drawable dr = view.getResources().getDrawable(R.drawable.yelp_powered_btn_dark);
					image.setImageDrawable(dr);
				 
					image.setOnClickListener(new com.obvemex.cluzee.ui.YelpAttributionClickListener(this));
				}
				else {
					view = vi.inflate(R.layout.yelprow, null);
					TextView post = (TextView) view.findViewById(R.id.yelpname);
					TextView rvcount = (TextView) view.findViewById(R.id.reviewcount);
					TextView addr = (TextView) view.findViewById(R.id.yelpaddr);
					TextView categories = (TextView) view.findViewById(R.id.yelpcategories);
					ImageView image = (ImageView) view.findViewById(R.id.yelpimg);
					ImageView image1 = (ImageView) view.findViewById(R.id.ratingimg);

					// Each widget is null-checked so a layout lacking one of these ids still fills
					// the others.
					if(post != null) {
						post.setText(business.getName());
					}
					if (rvcount != null) {
						// A review count of 12 is shown as "12 Reviews".
						rvcount.setText(business.getReviewCount() + " Reviews");
					}		
					if (addr != null) {
						addr.setText(business.getAddress());
					}
					if(categories != null) {
						categories.setText(business.getCategories());
					}
					if(image != null) {
						image.setImageDrawable(business.getImage());
					}
					if(image1 != null) {
						image1.setImageDrawable(business.getRatingImage());
					}
				}
		   }		
		   return view;
		}
}
