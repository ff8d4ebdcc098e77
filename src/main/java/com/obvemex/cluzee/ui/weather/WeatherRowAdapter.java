/*
 * Turns each NewsItem in the list into a row view for the weather screen. Each row is either an
 * attribution row with a logo or a weather row whose text and image views are filled from the
 * item.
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

/**
 * Shows NewsItem rows; the item marked as read (the end marker) gets the logo layout, and every
 * other item gets a weather row.
 */
class WeatherRowAdapter extends ArrayAdapter<NewsItem> {

	final WeatherUpdatedActivity activity;

	/**
	 * The same list that is handed to the ArrayAdapter superclass; getView reads items from it by
	 * position.
	 */
	private ArrayList<NewsItem> items;

	public WeatherRowAdapter(WeatherUpdatedActivity activity,
			Context context, int textViewResourceId, ArrayList<NewsItem> items)
	{
		super(context, textViewResourceId, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		// The inflater comes from the activity rather than from the adapter's context.
		LayoutInflater vi = (LayoutInflater)activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

		NewsItem i = items.get(position);

		// For a null item no layout is inflated, and convertView is returned unchanged, which may
		// itself be null.
		if (i != null) 
		{
			if (i.read)
			{
				
				// A fresh layout is inflated on each call, so any recycled convertView passed in
				// is replaced.
				v = vi.inflate(R.layout.phone_row_weatherattr, null);
				ImageView attrlogo = (ImageView) v.findViewById(R.id.attrlogo);
				
				attrlogo.setImageDrawable(v.getResources().getDrawable(R.drawable.wwologo));
			}
			else
			{
				v = vi.inflate(R.layout.weatherrow, null);
			
				TextView day = (TextView) v.findViewById(R.id.day);
				TextView title = (TextView) v.findViewById(R.id.desc);
				TextView description = (TextView) v.findViewById(R.id.prediction);
				TextView source = (TextView) v.findViewById(R.id.hightemp);
				TextView date = (TextView) v.findViewById(R.id.lowtemp);
				ImageView iv = (ImageView) v.findViewById(R.id.weatherimg);

				// Each view is filled only if the inflated layout contains it. The link goes to
				// the day view, the source to hightemp and the date to lowtemp.
				if (day != null)
				{
					day.setText(i.getLink());
				}

				if (title != null)
				{
					title.setText(i.getTitle());
				}

				if (description != null)
				{
					description.setText(i.getDescription());
				}

				if (source != null)
				{
					source.setText(i.getSource());
				}

				if (date != null)
				{
					date.setText(i.getDate());
				}

				if (iv != null)
				{
					iv.setImageDrawable(i.getImage());
				}
			}
		}

		return v;
	}

}//end weather row adapter
