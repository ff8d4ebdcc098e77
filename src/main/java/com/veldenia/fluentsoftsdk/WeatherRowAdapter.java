/*
 * Binds a list of NewsItem objects to weather cards, reusing news fields for weather values. The
 * link is shown as the day, the title as the description, the description as the prediction, and
 * the source and date as the high and low temperatures.
 */
package com.veldenia.fluentsoftsdk;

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

class WeatherRowAdapter extends ArrayAdapter<NewsItem>{
	final Console_orig console;
	private ArrayList<NewsItem> items;
	public WeatherRowAdapter(Console_orig console,Context context, int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		this.console = console;
		this.items = objects;
		
	
	}
	public View getView(int position, View convertView, ViewGroup parent) {
	  View v = convertView;
	  LayoutInflater vi;
	  vi = (LayoutInflater)console.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  // A null item returns convertView unchanged, which may itself be null.
	  NewsItem i = items.get(position);
	  if (i != null)
	  {
	    // A fresh card is inflated on every call, even when convertView could be reused.
	    v = vi.inflate(R.layout.weatherrowcard, null);
	    TextView tt = (TextView) v.findViewById(R.id.day);
	    
	    TextView desc = (TextView) v.findViewById(R.id.desc);
	    TextView predict = (TextView) v.findViewById(R.id.prediction);
	    TextView hightemp = (TextView) v.findViewById(R.id.hightemp);
	    TextView lowtemp = (TextView) v.findViewById(R.id.lowtemp);
	    ImageView hl_icon = (ImageView) v.findViewById(R.id.weatherimg);
	    // Each view is checked for null, so a layout missing one of these IDs still binds the
	    // rest.
	    if (tt != null)
	    {
	      tt.setText(i.getLink());
	    }
	    if(desc != null)
	    {
	      desc.setText(i.getTitle());
	    }
	    if (predict != null)
	    {
	    	predict.setText(i.getDescription());	
	    }
	    if (hightemp != null)
	    {
	    	// A degree sign is appended, so a source of "21" shows as "21°".
	    	hightemp.setText(i.getSource()+"°");	
	    }
	    if (lowtemp != null)
	    {
	    	lowtemp.setText(i.getDate()+"°");
	    }
	    if(hl_icon != null)
	    {
	      hl_icon.setImageDrawable(i.getImage());
	    }
	  }
	  return v;
	 }
}
