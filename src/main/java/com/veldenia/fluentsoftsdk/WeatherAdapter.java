/*
 * Builds one weather card row per NewsItem, inflating weatherrowcard afresh on each getView call.
 * The item's fields are placed into views by id: link into day, title into desc, description into
 * prediction, source into hightemp, date into lowtemp and image into weatherimg. The inflater
 * comes from the console passed in, and items is the same list handed to ArrayAdapter.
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

class WeatherAdapter extends ArrayAdapter<NewsItem>{

	final Console console;
	
	private ArrayList<NewsItem> items;
	
	public WeatherAdapter(Console console, Context context, int textViewResourceId, ArrayList<NewsItem> items) {
		super(context, textViewResourceId, items);
	     this.items = items;   
	     this.console = console;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never recycled; it is returned as given only when the item at position is
        // null, and it may be null then.
        View v = convertView;

        LayoutInflater vi = (LayoutInflater)console.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        NewsItem i = items.get(position);
        if (i != null)  {
        		 v = vi.inflate(R.layout.weatherrowcard, null);
        		 TextView tt = (TextView) v.findViewById(R.id.day);
                 TextView desc = (TextView) v.findViewById(R.id.desc);
                 TextView prediction = (TextView) v.findViewById(R.id.prediction);
                 TextView hightemp = (TextView) v.findViewById(R.id.hightemp);
                 TextView lowtemp = (TextView) v.findViewById(R.id.lowtemp);
                 
                 ImageView high = (ImageView) v.findViewById(R.id.weatherimg);
                 // Each view is null-checked, so a layout missing one of these ids leaves that
                 // field unset.
                 if (tt != null) {
                      tt.setText(i.getLink());                            
                 }
                 if(desc != null){
                	 desc.setText(i.getTitle());
                 }
                 if(prediction != null){
                	 prediction.setText(i.getDescription());
                 }
                 

                 if(hightemp != null){
                	 hightemp.setText(i.getSource());
                 }
                 if(lowtemp != null){
                	 lowtemp.setText(i.getDate());
                 }
                 if(high != null){
                	
                	 high.setImageDrawable(i.getImage());
                 }

        }
        return v;

	}
	}
