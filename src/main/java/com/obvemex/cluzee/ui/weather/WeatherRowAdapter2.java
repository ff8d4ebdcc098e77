/*
 * Turns each NewsItem of the weather list into a row view, choosing one of two layouts per item. A
 * flagged item becomes an attribution row that shows a logo. Any other item becomes a forecast row
 * whose text and image fields are filled from the item. The layout inflater comes from the owning
 * activity, and a new view is inflated for every non-null item.
 */
package com.obvemex.cluzee.ui.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.util.ArrayList;

class WeatherRowAdapter2 extends ArrayAdapter<NewsItem> {
	final WorldWeatherViewActivity activity;
	
	/**
	 * Kept alongside the superclass copy so getView can fetch the item for a position directly.
	 */
	private ArrayList<NewsItem> items;

	public WeatherRowAdapter2(WorldWeatherViewActivity cluzeeActivityWeather, Context context, int textViewResourceId, ArrayList items) {
	super(context, textViewResourceId, items);
	 this.activity = cluzeeActivityWeather;
	this.items = items;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
	LayoutInflater vi = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	NewsItem row = items.get(pos);
	
	View v;
	if (row != null) {
	// The read flag marks the trailing row that WorldWeatherLoadTask appends, so that row shows
	// the logo layout instead of forecast fields.
	if (row.read){
		v = vi.inflate(R.layout.phone_row_weatherattr, null);
		ImageView b = (ImageView) v.findViewById(R.id.attrlogo);
		
		 b.setImageDrawable(v.getResources().getDrawable(R.drawable.wwologo));
	}else {
		v = vi.inflate(R.layout.weatherrow, null);
		TextView t0 = (TextView) v.findViewById(R.id.day);
		TextView t1 = (TextView) v.findViewById(R.id.desc);
		TextView t2 = (TextView) v.findViewById(R.id.prediction);
		TextView t3 = (TextView) v.findViewById(R.id.hightemp);
		TextView t4 = (TextView) v.findViewById(R.id.lowtemp);
		ImageView t5 = (ImageView) v.findViewById(R.id.weatherimg);
		// Each view is null-checked, so a layout without one of these ids still renders. The load
		// task stores the day in link, the high temperature in source and the low temperature in
		// date.
		if (t0 != null) 
			t0.setText(row.getLink());
		if (t1 != null) 
			t1.setText(row.getTitle());
		if (t2 != null) 
			t2.setText(row.getDescription());
		if (t3 != null) 
			t3.setText(row.getSource());
		if (t4 != null) 
			t4.setText(row.getDate());
		if (t5 != null) 
			t5.setImageDrawable(row.getImage());
	}
	}
	else
		v = convertView;
	
	return v;
	}
}
