/*
 * List adapter that draws each YelpRestaurant as one of two rows: an attribution row with a logo,
 * or a result row with name, review count, address, categories, photo and star image. getView
 * chooses the layout from the item's attribution flag. It inflates a fresh view for every non-null
 * item, discarding the recycled convertView. For a null item it returns the recycled view
 * unchanged, and that view may itself be null.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpRestaurant;

import java.util.ArrayList;

class YelpAPRResultAdapter extends ArrayAdapter<YelpRestaurant> {

	/**
	 * The same list handed to ArrayAdapter, read by position in getView.
	 */
	private ArrayList<YelpRestaurant> items;

	final YelpAPRSearchListActivity activity;

	public YelpAPRResultAdapter(YelpAPRSearchListActivity activity,
			Context context, int textViewResourceId,
			ArrayList<YelpRestaurant> items) {
		super(context, textViewResourceId, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		LayoutInflater vi = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		YelpRestaurant o = items.get(position);
		if (o != null) {
			// Tapping the logo goes to YelpAttributionClickListener, which is handed this adapter.
			if (o.attribution) {
				v = vi.inflate(R.layout.phone_row_yelpattr, null);
				final ImageView attrlogo = (ImageView) v
						.findViewById(R.id.attrlogo);
				attrlogo.setImageDrawable(v.getResources().getDrawable(
						R.drawable.yelp_powered_btn_dark));
				attrlogo.setOnClickListener(new com.obvemex.cluzee.ui.YelpAttributionClickListener(
						this));
			} else {
				v = vi.inflate(R.layout.yelprow, null);
				TextView yelpname = (TextView) v.findViewById(R.id.yelpname);
				TextView reviews = (TextView) v.findViewById(R.id.reviewcount);
				TextView yelpaddr = (TextView) v.findViewById(R.id.yelpaddr);
				TextView yelpcategories = (TextView) v
						.findViewById(R.id.yelpcategories);
				ImageView yelpimg = (ImageView) v.findViewById(R.id.yelpimg);
				ImageView yelpimg_stars = (ImageView) v
						.findViewById(R.id.ratingimg);
				
				// Each view is checked for null, so a row layout lacking any of these ids still
				// fills in the rest.
				if (yelpname != null) {
					yelpname.setText(o.getName());
				}
				if (reviews != null) {
					// The count is followed by the word Reviews; a count of 12 shows as 12
					// Reviews.
					reviews.setText(o.getReviewCount() + " Reviews");
				}
				if (yelpaddr != null) {
					yelpaddr.setText(o.getAddress());
				}
				if (yelpcategories != null) {
					yelpcategories.setText(o.getCategories());
				}
				if (yelpimg != null) {

					yelpimg.setImageDrawable(o.getImage());
				}
				if (yelpimg_stars != null) {
					yelpimg_stars.setImageDrawable(o.getRatingImage());
				}
			}
		}
		return v;
	}
}
