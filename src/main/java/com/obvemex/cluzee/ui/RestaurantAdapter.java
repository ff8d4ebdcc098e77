/*
 * Builds list rows for a list of YelpBusiness entries, and uses the position as the row id.
 * getView picks one of three row layouts from the verified and closed flags and sets optional logo
 * images. It then fills in the alias, a combined info line, a distance label and a featured label.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RestaurantAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<YelpBusiness> restaurants;

	public RestaurantAdapter(Context context, List<YelpBusiness> restaurants) {
		this.context = context;
		this.restaurants = restaurants;

	}

	/** returns distance in miles rounded to 2 decimal places. */
	double roundDistance(double d) {
		// The pattern keeps at most two decimals, and the US symbols force a dot, so
		// Double.valueOf can parse the text in any locale. For example, 1.2345 formats as 1.23 and
		// 3.0 formats as 3, which parses back to 3.0.
		DecimalFormat precision = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf((precision.format(d)).toString());
	}

	public int getCount() {
		return restaurants.size();
	}

	public Object getItem(int position) {
		return restaurants.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		YelpBusiness entry = restaurants.get(position);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = convertView;

		// entries flagged as featured keep the recycled view as it is, when there is one
		if (!entry.featured || vi == null) {
			// Verified is checked before closed, so an entry with both flags gets the cluzeerec
			// layout and no snippet.
			if (entry.getVerified()) {
				vi = inflater.inflate(R.layout.phone_row_theme_cluzeerec,
						null);
			} else if (entry.getClosed()) {
				vi = inflater.inflate(R.layout.phone_row_theme_featured, null);
				TextView shortdesc = ((TextView) vi.findViewById(R.id.shortdesc));
				shortdesc.setText(entry.getSnippet());
			} else {
				vi = inflater.inflate(R.layout.phone_row_theme, null);
			}

			// The null checks skip a chosen layout that has no opentableimg or allmenusimg view.
			if (entry.getOpen()) {

				ImageView orderonline = ((ImageView) vi
						.findViewById(R.id.opentableimg));

				if (orderonline != null) {
					orderonline.setImageResource(R.drawable.opentable);
				}

			}

			if (entry.getAttribution()) {

				ImageView allmenus = ((ImageView) vi
						.findViewById(R.id.allmenusimg));

				if (allmenus != null) {
					allmenus.setImageResource(R.drawable.allmenus);
				}

			}

			TextView tvContact = ((TextView) vi.findViewById(R.id.tvContact));
			tvContact.setText(entry.getAlias());

			TextView tvMobile = ((TextView) vi.findViewById(R.id.tvMobile));
			// Puts photo URL and image URL on one line, then phone and URL on the next; a null
			// part shows as the text null.
			tvMobile.setText(entry.getPhotoUrl() + " " + entry.getImageUrl()
					+ "\n" + entry.getPhone() + " " + entry.getUrl());
			TextView distText = ((TextView) vi.findViewById(R.id.dist));
			// The rating is what gets rounded and shown with a mi suffix. A value that rounds to
			// 0, such as 0.004, leaves the label's text as the inflated layout has it.
			double dist = this.roundDistance(entry.getRating());
			if (dist != 0)
				distText.setText(Double.toString(dist) + " mi");
			
			if (entry.getClosed()) {
				TextView featuredText = ((TextView) vi
						.findViewById(R.id.featured));
				featuredText.setText("Featured");
			}
			else {
				TextView featuredText = ((TextView) vi
						.findViewById(R.id.featured));
				if (featuredText != null)
					featuredText.setText("");
			}
		}

		return vi;
	}

	public void onClick(View view) {
	}
}
