/*
 * Backs a list view with FlightInfo entries, showing each passenger name above a "Flight #: "
 * label followed by the flight number.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.List;

public class FlightListAdapter2 extends BaseAdapter implements View.OnClickListener{ 
	
	private List<FlightInfo> items;
    private Context context;
    /**
     * Written by getView with the position of its most recent call; the methods shown do not read
     * it.
     */
    int position;
 
    public FlightListAdapter2(Context context, List<FlightInfo> items) {
        this.context = context;
        this.items = items;
    }
     
    public int getCount() {
        return items.size();
    }
     
    public Object getItem(int position) {
        return items.get(position);
    }
     
    /**
     * Row ids are list indices, so removing an item shifts the ids of every later row down by one.
     */
    public long getItemId(int position) {
        return position;
    }
     
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        FlightInfo entry = items.get(position);
         
        
            // A new row is inflated on each call, so any convertView passed in is replaced rather
            // than reused.
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.phone_row_triplist, null);           
         
         
        TextView tvContact = (TextView)convertView.findViewById(R.id.tvContact);
        tvContact.setText(entry.getPassengerName());
        TextView tvMobile = (TextView)convertView.findViewById(R.id.tvMobile);
        tvMobile.setText("Flight #: "+entry.getFlightNumber());
         
        return convertView; 
    }
 
    public void onClick(View v) {
    }
}
