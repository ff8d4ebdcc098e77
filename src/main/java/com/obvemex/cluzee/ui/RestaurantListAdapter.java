/*
 * Shows SortableItem restaurants as rows with a name, address text, a rounded distance, and two
 * buttons: one to call and one to open a reservation page. getView inflates a new row on every
 * call and tags each button with that row's value, the phone number from getExtra or the id from
 * getCategory; the two listener classes read these tags back. callRestaurant and reserveTable use
 * currentPosition instead, so they act on whichever row getView built last.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obvemex.cluzee.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RestaurantListAdapter extends BaseAdapter implements
		OnClickListener {

	private List<SortableItem> restaurants;
	/**
	 * Written on every getView call, so it holds the last rendered position, not the tapped one.
	 */
	int currentPosition;
	/**
	 * Package-private so the call and reserve listeners can start activities through it.
	 */
	Context context;

	public RestaurantListAdapter(Context context,
			List<SortableItem> restaurants) {
		this.context = context;
		this.restaurants = restaurants;
	}

	double roundDistance(double distance) {
		double result;
		// Rounds to at most two decimals, e.g. 3.14159 becomes 3.14 and 2.0 becomes 2.0; parsing
		// back relies on formatting with a dot as the decimal separator.
		result = Double.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(distance));
		return result;
	}

	public void callRestaurant(View view) {
		// Throws IndexOutOfBoundsException if the list has shrunk below currentPosition since the
		// last getView call.
		String phoneNumber = restaurants.get(this.currentPosition).getExtra();
		try {
			Intent intent = new Intent(Intent.ACTION_CALL);
		    intent.setData(Uri.parse("tel:" + phoneNumber));
		    this.context.startActivity(intent);		
		} catch (Exception e) {
			System.out.println("Calling...");
		}
	}

	public void reserveTable(View view) {
		// The restId in the link is getCategory of the last rendered row, and no exception is
		// caught here.
		String reserveTxt = "http://m.opentable.com?restId=" + restaurants.get(this.currentPosition).getCategory() + "&ref=YOUR_OPENTABLE_REF_ID";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
				   Uri.parse(reserveTxt));
		this.context.startActivity(browserIntent);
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
		SortableItem restaurant = (SortableItem) restaurants.get(position);
		this.currentPosition = position;
		LayoutInflater li = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.phone_row_opentable, null);
		TextView tvName = (TextView) v.findViewById(R.id.tvContact);
		tvName.setText(restaurant.getTitle());
		TextView tvMail = (TextView) v.findViewById(R.id.address);
		// The subtitle comes first, then on a new line the sample, a comma, the description and
		// the details. Subtitle "A", sample "B", description "C" and details "D" give "A\nB,C D".
		tvMail.setText(restaurant.getSubtitle() + "\n" + restaurant.getSample() + "," + restaurant.getDescription() + " " + restaurant.getDetails());
		TextView tvDist = (TextView) v.findViewById(R.id.distance);
		// A distance of 3.14159 shows as a blank line followed by "3.14 mi".
		tvDist.setText("\n" + Double.toString(roundDistance(restaurant
				.getDistance()))
				+ " mi");
		Button btnCall = (Button) v.findViewById(R.id.callbtn);
		// currentPosition was just set to position, so this is this row's own phone number, which
		// RestaurantCallClickListener dials.
		btnCall.setTag(restaurants.get(this.currentPosition).getExtra());
		btnCall.setOnClickListener(new RestaurantCallClickListener(this));

		Button btnBook = (Button) v.findViewById(R.id.reservebtn);
		// The category id that RestaurantReserveClickListener reads to build its reservation link.
		btnBook.setTag(restaurants.get(this.currentPosition).getCategory());
		btnBook.setOnClickListener(new RestaurantReserveClickListener(this));

		return v;
	}

	/**
	 * Left empty; the buttons carry their own listeners.
	 */
	public void onClick(View v) {
	
	}

}
