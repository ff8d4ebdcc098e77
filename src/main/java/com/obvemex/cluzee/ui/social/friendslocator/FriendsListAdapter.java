/*
 * Binds each friend's name, street and photo into recycled friends_list_row views, caching the
 * child views in a ViewHolder stored as the row's tag. Items are read back through the activity's
 * getFriend, so this adapter must be the activity's list adapter.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.local.gasstations.BusinessInfo;

import java.util.List;

class FriendsListAdapter extends ArrayAdapter<BusinessInfo>

{
  final FriendsListActivity activity;
  
  FriendsListAdapter(final FriendsListActivity activityIn,final List <BusinessInfo> friendsData) {
    super(activityIn, R.layout.friends_list_row, friendsData);
    activity = activityIn;
  }
  
  @Override
public View getView(final int position, View row, final ViewGroup parent) 
  {
	ViewHolder holder = null;
    
    // A null row means there is no view to recycle; otherwise the tag set here on first inflation
    // holds the cached views.
    if (row == null) {
      row = activity.getLayoutInflater().inflate(R.layout.friends_list_row, parent, false);
      
      // cache view fields into the holder
      holder = new ViewHolder();
      holder.titleView = (TextView)row.findViewById(R.id.row_placename);
      holder.subtitleView = (TextView)row.findViewById(R.id.row_placeaddress);
      holder.container = (RelativeLayout)row.findViewById(R.id.row_layout1);
      holder.detailsLayout = (LinearLayout)row.findViewById(R.id.row_layout);
      holder.photoView = (ImageView)row.findViewById(R.id.friendimg);
      
      
      // associate the holder with the view for later lookup
      row.setTag(holder);
    } else {
      // view already exists, get the holder instance from the view
      holder = (ViewHolder)row.getTag();
    }
    
    final BusinessInfo friend = activity.getFriend(position);
    
    try
    {
      holder.titleView.setText(friend.getName());
      // A null or empty street shows the no_address_info_found text instead.
      if (friend.getStreet() != null && friend.getStreet().length() > 0 ) {
        holder.subtitleView.setText(friend.getStreet());
      } else {
        holder.subtitleView.setText(R.string.no_address_info_found);
      }

      // loadImage downloads the photo each time the row is bound; a null result clears the image.
      holder.photoView.setImageDrawable(activity.loadImage(friend.getMobileUrl()));

    } 
    
    catch (final Exception e) 
    {
      // Any failure while binding is printed, and the row is returned with whatever was set before
      // it.
      e.printStackTrace();
    }
    
    
    
    return row;
  }
}
