/*
 * Builds a menu list from ContactEntry items in which row 8 is a weather row and the other rows
 * are icon rows chosen by position. For row 8, getView asks WeatherService for a report on a fixed
 * zip string, downloads the report's icon through loadDrawable, and shows the temperature; any
 * failure leaves "N/A" shown. Every call inflates a new row instead of reusing convertView.
 * onClick removes the tagged entry and refreshes the list.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.R;
import com.obvemex.cluzee.grid.weather.WeatherReport;
import com.obvemex.cluzee.grid.weather.WeatherService;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class WeatherMenuAdapter extends BaseAdapter implements
		OnClickListener {

	private List<ContactEntry> items;
	private Context context;
	
	public WeatherMenuAdapter(Context context,
			List<ContactEntry> items) {
		this.context = context;
		this.items = items;
	}

    // Downloads an image from the given URL; returns null on failure
    public Drawable loadDrawable(String urlString) {
        Drawable ico = null;
        try {
                    // The cast assumes getContent returns a stream. A ClassCastException, like any
                    // other failure here, is swallowed.
                    InputStream is = (InputStream)new URL(urlString).getContent();
                    // The second argument is only the source name recorded with the decoded
                    // drawable.
                    ico =Drawable.createFromStream(is, "src name"); 
            }catch (Exception e) {
            }
            return ico;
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

		View v = convertView;

		// Only row 8 fetches weather, and it does so over the network during getView each time the
		// row is bound.
		if (position==8) {

			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = li.inflate(R.layout.phone_row_image2, null);
			ImageView ivContact = (ImageView) v
					.findViewById(R.id.icon21);
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.weather4));
			TextView tvName = (TextView) v.findViewById(R.id.tvContact21);
			tvName.setText(contact.getName());
			TextView tvMail = (TextView) v.findViewById(R.id.tvMobile21);
			tvMail.setText(contact.getPhone());
			String temp = "N/A";
			try {
			// A null report makes getIcon throw, which lands in the catch below and keeps temp at
			// "N/A".
			WeatherReport weather = (new WeatherService()).getWeatherByZip("60010");
			String imgUrl = weather.getIcon();
			// A null drawable from a failed download clears the currweather image instead of
			// aborting the row.
			Drawable draw = loadDrawable(imgUrl);
			ivContact = (ImageView) v.findViewById(R.id.currweather);
			ivContact.setImageDrawable(draw);
			double temperature = weather.getTemp();
			// A temperature of 72.5 is shown as "72.5".
			temp = Double.toString(temperature);
			} catch (Exception e) {
				e.printStackTrace();
			}
			TextView tvDist = (TextView) v.findViewById(R.id.currweathertxt);
			tvDist.setText(temp);
		} else {
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = li.inflate(R.layout.phone_row_image1, null);
			ImageView ivContact = (ImageView) v
					.findViewById(R.id.icon);
			// Default icon. Positions 3 and 6, and any position above 8, keep it because the chain
			// below skips them.
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.open3));
			if (position == 0) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.email1));
			} else if (position == 1) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.ptm));
			} else if (position == 2) {
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.search3));
			} else  if (position == 4){
					ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.flower3));
			} else  if (position == 5){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.ups3));
			} else  if (position == 7){
				ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.tipcalclogo));
			}
			
		
			TextView tvName = (TextView) v.findViewById(R.id.tvContact);
			tvName.setText(contact.getName());
			TextView tvMail = (TextView) v.findViewById(R.id.tvMobile);
			tvMail.setText(contact.getPhone());
		}
		return v;
	}

	public void onClick(View v) {
		// Removes the first entry equal to the clicked view's tag, if one exists, then redraws the
		// list.
		ContactEntry contact = (ContactEntry) v.getTag();
		items.remove(contact);
		notifyDataSetChanged();
	}

}
