/*
 * Loads friends' recent check-ins, turns each into a BusinessInfo list item and shows them in the
 * activity's list. doInBackground runs fetchCheckins on a worker thread, which appends items to
 * activity.friends. onPostExecute then builds a FriendsListAdapter over that same list on the UI
 * thread. Errors are logged rather than shown, so after a failure the list holds whatever items
 * were added before it.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.obvemex.cluzee.ui.local.gasstations.BusinessInfo;

import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.entities.CompleteUser;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

class FetchCheckinsTask extends AsyncTask<Uri, Void, Void> {

    final FriendsListActivity activity;
    
	 FetchCheckinsTask(FriendsListActivity context) {
	        super();
	        this.activity = context;
	    }
    protected Void fetchCheckins(Uri... params) {
    	try {
	        Log.i("FourSquareSampleApp", "Retrieving friend checkins at " + activity.latitude + "," + activity.longitude);
	        fi.jalbevia.foursquare.api.Result<fi.jalbevia.foursquare.api.entities.Checkin[]> result =null;
			
			result =   (fi.jalbevia.foursquare.api.Result<fi.jalbevia.foursquare.api.entities.Checkin[]>) activity.getApi().checkinsRecent(null,
					null, null);
		
	        Date date = new Date();
	        new Timestamp(date.getTime());
	        if (result != null) {
	            fi.jalbevia.foursquare.api.entities.Checkin[] checkIns = result.getResult();
	            try {
	            
	            	SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy HH:mm");
	            	 // Each check-in costs a second request, the user() lookup for the phone
	            	 // number, so N check-ins make N+1 API calls.
	            	 for (int i = 0; i < checkIns.length; i++) {
	            		 
	            	                    BusinessInfo item = new BusinessInfo();
	            	                    item.setLatitude(checkIns[i].getVenue().getLocation().getLat());
	            	                    item.setLongitude(checkIns[i].getVenue().getLocation().getLng());
	            	                    item.setName(checkIns[i].getUser().getFirstName());
	                                    // createdAt is multiplied by 1000 because Date takes
	                                    // milliseconds, so a value of 90 becomes 90000 ms.
	                                    Date d = new Date(checkIns[i].getCreatedAt().longValue()*1000);
	            	                    // The street field carries two lines: the venue name, a
	            	                    // newline, then the time in the "MMM dd, yyyy HH:mm"
	            	                    // pattern.
	            	                    item.setStreet(checkIns[i].getVenue().getName() + "\n" + sdf.format(d));
	            	                    item.setMobileUrl(checkIns[i].getUser().getPhotoLarge());
	            	                    
		            	                    fi.jalbevia.foursquare.api.Result<fi.jalbevia.foursquare.api.entities.CompleteUser> userResult =  activity.getApi().user(checkIns[i].getUser().getId());
		            	                    CompleteUser user = userResult.getResult();
	            	                    
	            	                    // The categories field is reused here to carry the
	            	                    // friend's phone number.
	            	                    item.setCategories(user.getContact().getPhone());
	            	                    
	            	                    activity.friends.add( item );
	            	 }
	        	} catch (FoursquareApiException e) {
			        e.printStackTrace();
			    }
	            
	        } else {
	            System.out.println("Recent checkins response null");
	        }
        
	    } catch (Exception e) {
	        Log.e("FourSquareSampleApp", "Error retrieving venues", e);
	    }
	    
	    return null;
    }

    protected void showCheckins(Void result) {
    	activity.setListAdapter(new FriendsListAdapter(activity,activity.friends));
    }
	
    	@Override
		protected Void doInBackground(Uri... params) {
			return fetchCheckins(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showCheckins(result);
		}

}
