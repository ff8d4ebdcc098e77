/*
 * Renders YelpBusiness items, picking one of four row layouts from each item's flags and filling
 * it in. Featured items become an attribution row that shows only badge text. Other items pick a
 * layout by checking verified first, then closed; they may add badge images and get a name, two
 * text lines and a distance. A new view is inflated on every call, and onClick does nothing.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ThemeListAdapter extends BaseAdapter implements
		OnClickListener {

	private List<YelpBusiness> items;

	private Context context;

	public ThemeListAdapter(Context context,
			List<YelpBusiness> items) {
		this.context = context;
		this.items = items;
	}

	double roundDistance(double distance) {
		double result;
		// Rounds to at most two decimals with a dot separator, so 0.001 becomes 0.0, which later
		// leaves the distance text unset.
		result = Double.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(distance));
		return result;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		YelpBusiness item= (YelpBusiness) items.get(position);

		View v = convertView;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  // Flagged items are shown as an attribution row instead of a regular entry
		  if (item.featured == true) {
				// Only the badge text is set; none of the fields below are filled in for this row.
				v = li.inflate(R.layout.phone_row_attribution, null);
				TextView description = (TextView)v
				.findViewById(R.id.attributiontxt);
				description.setText(item.getBadge());
		  } else {
			// Verified takes priority over closed, so an item that is both uses
			// phone_row_theme_cluzeerec but still gets the "Featured" label below.
			if (item.getVerified()){
		         v = li.inflate(R.layout.phone_row_theme_cluzeerec, null);  
			} else if (item.getClosed() == true) { 
				 v = li.inflate(R.layout.phone_row_theme_featured, null);  
		         TextView description = (TextView)v
					.findViewById(R.id.shortdesc);
			    description.setText(item.getSnippet());
		    } else {
		         v = li.inflate(R.layout.phone_row_theme, null);
		    }
	        if (item.getOpen()) {
				ImageView ivContact = (ImageView) v
				.findViewById(R.id.opentableimg);
				// Guards against layouts that lack this image view; the same check follows for the
				// second badge image.
				if (ivContact != null) 
				   ivContact.setImageResource(R.drawable.opentable);
			}
			if (item.getAttribution()) {
			   ImageView ivContact = (ImageView) v
			.findViewById(R.id.allmenusimg);
			if (ivContact != null) 
			   ivContact.setImageResource(R.drawable.allmenus);
			}
		
		    TextView tvName = (TextView) v.findViewById(R.id.tvContact);
		    tvName.setText(item.getAlias());
		    TextView tvMail = (TextView) v.findViewById(R.id.tvMobile);
		    // Combines four getters: photoUrl and imageUrl on the first line, phone and url on the
		    // second. Values "A", "B", "C" and "D" give "A B\nC D".
		    tvMail.setText(item.getPhotoUrl() + " " + item.getImageUrl() + "\n" + item.getPhone() + " " + item.getUrl());
		    TextView tvDist = (TextView) v.findViewById(R.id.dist);
		    // The value from getRating is shown as a distance: it is rounded to two decimals and
		    // suffixed with " mi". A result of 0.0 leaves the layout's own text in place.
		    double rating = roundDistance(item.getRating());
		    if (rating != 0.0)
		    	tvDist.setText(Double.toString(rating) + " mi");
		    	
		    // Unlike the else branch, this lookup has no null check, so the inflated layout must
		    // contain a featured view.
		    if (item.getClosed()) {
				TextView feature = (TextView)v
				.findViewById(R.id.featured);
		        feature.setText("Featured");
		    } else {
				TextView feature = (TextView)v
				.findViewById(R.id.featured);
				if (feature != null) 
		        	feature.setText("");
		    }
		  }
		
		return v;
	}

	public void onClick(View v) {
	}

}
