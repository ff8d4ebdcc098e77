/*
 * Feeds a menu list of ContactEntry rows, each showing an icon chosen by its position, the entry's
 * name and its mobile text. A click handler removes the entry held in the clicked view's tag and
 * refreshes the list.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.List;

public class ServiceMenuAdapter extends BaseAdapter implements View.OnClickListener{ 
	
	private Context context;
	private List<ContactEntry> items;
 
    public ServiceMenuAdapter(Context context, List<ContactEntry> items) {
        this.context = context;
        this.items = items;
    }
     
    @Override
    public int getCount() {
        return items.size();
    }
     
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
     
    @Override
    public long getItemId(int position) {
        return position;
    }
     
    /**
     * Resources.getDrawable(int) is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactEntry entry = items.get(position);
         
        // Rows are reused here, unlike the other adapters in this package, so every view in a
        // recycled row has to be set again below.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.phone_row_image1, null);
        }
         
        // pick the row icon by position
        ImageView icon = (ImageView)convertView.findViewById(R.id.icon);
        // The default icon is set first so that a recycled row shown at position 7 or later does
        // not keep the icon from its earlier position.
        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.open3));
        // Positions 0 to 6 follow the order TripPlannerItemListener uses: hotel search, car
        // search, airport parking, my trips, airline directory, flight tracker, currency
        // converter. The menu entries and these icons must be reordered together.
        if(position==0)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.hotel));
        else if(position==1)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.car));
        else if(position==2)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.airportparking));
        else if(position==3)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.briefcase));
        else if(position==4)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.airlinedirectory));
        else if(position==5)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tracker));
        else if(position==6)
        	icon.setImageDrawable(context.getResources().getDrawable(R.drawable.currency));
         
        TextView tvContact = (TextView)convertView.findViewById(R.id.tvContact);
        tvContact.setText(entry.getName());
        TextView tvMobile = (TextView)convertView.findViewById(R.id.tvMobile);
        tvMobile.setText(entry.getMobile());
         
        return convertView;
    }
 
    public void onClick(View v) {
    	
    	// If the tag matches no element, List.remove returns false and the list stays the same,
    	// though notifyDataSetChanged still redraws it.
    	ContactEntry entry = (ContactEntry)v.getTag();
         
         
          items.remove(entry);
          notifyDataSetChanged();
    }
}
