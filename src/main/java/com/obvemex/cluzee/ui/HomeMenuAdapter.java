/*
 * Builds the rows of a home menu from ContactEntry items. Row 4 gets its own layout, which also
 * shows a calories figure, and every other row gets one of two icon layouts chosen by the
 * useDroidLayout flag. Icons are picked by position, so the order of the items decides which
 * picture each row shows. getView inflates a new view on every call and never reuses convertView,
 * and onClick removes the tagged entry and refreshes the list.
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
import com.obvemex.cluzee.grid.weather.WeatherReport;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter implements
		OnClickListener {

	private List<ContactEntry> items;

	private Context context;
	WeatherReport weather = null;
	/**
	 * Set once in the constructor; true selects phone_row_image1droid for the regular rows.
	 */
	boolean useDroidLayout=false;
	/**
	 * Text shown in row 4. The constructor always replaces this initial value with the decimal
	 * form of avgCal, so 1850 becomes "1850".
	 */
	String caloriesLeft = "N/A";
	
	public HomeMenuAdapter(Context context,
			List<ContactEntry> items, int avgCal, boolean useDroidLayout) {
		this.context = context;
		this.items = items;
		this.caloriesLeft = Integer.toString(avgCal);
		this.useDroidLayout = useDroidLayout;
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
		ContactEntry contact = (ContactEntry) items.get(position);

		View v  = convertView;
		// Row 4 is the calories row with its own layout
		if (position==4) {
			// convertView is discarded and a new phone_row_image3 is inflated on every bind, so
			// this row's views always come from that layout.
			LayoutInflater li = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = li.inflate(R.layout.phone_row_image3, null);
			ImageView ivContact = (ImageView) v
			.findViewById(R.id.icon21);
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.php4));
			TextView tvName = (TextView) v.findViewById(R.id.tvContact21);
			tvName.setText(contact.getName());
			TextView tvMail = (TextView) v.findViewById(R.id.tvMobile21);
			tvMail.setText(contact.getPhone());
			TextView tvDist = (TextView) v.findViewById(R.id.caloriesleft);
			// Only this row shows caloriesLeft, in the caloriesleft view.
			tvDist.setText(this.caloriesLeft);

		} else {

			LayoutInflater li2 = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The same flag applies to every row except row 4, which always uses its own layout.
			if (this.useDroidLayout)
				v = li2.inflate(com.obvemex.cluzee.R.layout.phone_row_image1droid, null);
			else
				v = li2.inflate(com.obvemex.cluzee.R.layout.phone_row_image1, null);
			ImageView ivContact = (ImageView) v
					.findViewById(R.id.icon);
			// Default icon. The chain below replaces it for positions 0 to 3 and 5 to 11, so only
			// positions above 11 keep it.
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.open3));
			if (position == 0) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.dailybrief4));
			} else if (position == 1) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.essentials4));
			} else if (position == 2) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.search3));
			} else  if (position == 3){
					ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.calendar3));
			} else  if (position == 5){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.taxi3));
			} else  if (position == 6){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.ziktok));
			} else  if (position == 7){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.pnm1));
			} else  if (position == 8){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.travel3));
			} else  if (position == 9){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.facebook3));
			} else  if (position == 10){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.friends3));
			} else  if (position == 11){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.weather4));
			}
			
			
			TextView tvName = (TextView) v.findViewById(R.id.tvContact);
			tvName.setText(contact.getName());
			TextView tvMail = (TextView) v.findViewById(R.id.tvMobile);
			tvMail.setText(contact.getPhone());
		}
		return v;
	}

	public void onClick(View v) {
		ContactEntry contact = (ContactEntry) v.getTag();
		items.remove(contact);
		notifyDataSetChanged();
	}

}
