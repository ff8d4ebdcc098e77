/*
 * Binds each venue's name and address into recycled places_list_row views, caching the child views
 * in a VenueRowHolder kept as the row's tag. Venues are fetched through the activity's getVenue,
 * so this adapter must be the activity's list adapter.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import fi.jalbevia.foursquare.api.entities.CompactVenue;

import java.util.List;

class VenueListAdapter extends ArrayAdapter<CompactVenue>

{
  final FoursquareVenueList activity;
  
  VenueListAdapter(FoursquareVenueList activityIn,List <CompactVenue> data) {
    super(activityIn, R.layout.places_list_row, data);
    activity = activityIn;
  }
  
  public View getView(final int position, View row, final ViewGroup parent) 
  {
    VenueRowHolder holder = null;
    
    // Inflation and findViewById run only for new rows; a recycled row's tag already holds its
    // VenueRowHolder.
    if (row == null) {
      row = activity.getLayoutInflater().inflate(R.layout.places_list_row, parent, false);
      
      // cache view fields into the holder
      holder = new VenueRowHolder();
      holder.nameView = (TextView)row.findViewById(R.id.row_placename);
      holder.addressView = (TextView)row.findViewById(R.id.row_placeaddress);
      holder.layout = (RelativeLayout)row.findViewById(R.id.row_layout);
      
      // associate the holder with the view for later lookup
      row.setTag(holder);
    } else {
      // view already exists, get the holder instance from the view
      holder = (VenueRowHolder)row.getTag();
    }
    
    CompactVenue venue = activity.getVenue(position);
    
    try
    {
      holder.nameView.setText(venue.getName());
      // A null or empty address shows the no_address_info_found text instead.
      if (venue.getLocation().getAddress() != null && venue.getLocation().getAddress().length() > 0 ) {
        holder.addressView.setText(venue.getLocation().getAddress());
      } else {
        holder.addressView.setText(R.string.no_address_info_found);
      }

    } 
    
    catch (Exception e) 
    {
      // Any exception while binding, such as a venue without a location, is printed, and the row
      // is returned with the fields set so far.
      e.printStackTrace();
    }
    
    return row;
  }
}
