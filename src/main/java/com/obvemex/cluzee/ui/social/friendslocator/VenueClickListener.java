/*
 * Checks in to the venue of a tapped row by starting a CheckinTask for it.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.view.View;
import android.widget.AdapterView;

import fi.jalbevia.foursquare.api.entities.CompactVenue;

class VenueClickListener implements AdapterView.OnItemClickListener
{	
  final FoursquareVenueList activity;
  
  VenueClickListener(FoursquareVenueList activity) 
  {
    this.activity = activity;
  }
  
  public void onItemClick(final AdapterView<?> parent, 
		                          final View view,
		                          final int position, 
		                          final long id) 
  {
	   // Uses the row id, not the position, as the index; ArrayAdapter reports each position as
	   // its id, so the two match for VenueListAdapter rows.
	   CompactVenue venue =  activity.venues.get((int)id);
       new CheckinTask(activity, venue).execute(); 
  }
}
