/*
 * Runs the venue search on a background thread and binds the result on the UI thread.
 * doInBackground appends the found venues to activity.venues, and onPostExecute sets the list
 * adapter from that same list.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.net.Uri;
import android.os.AsyncTask;

import fi.jalbevia.foursquare.api.Result;
import fi.jalbevia.foursquare.api.entities.CompactVenue;
import fi.jalbevia.foursquare.api.entities.VenuesSearchResult;

import java.net.HttpURLConnection;

/**
 * Loads the venues near the activity's location for a check-in, then binds them to the list.
 */
class CheckinsLoadTask extends AsyncTask<Uri, Void, Void> 

{	
	final FoursquareVenueList activity;
	CheckinsLoadTask(FoursquareVenueList activity) 
	{
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Uri... args) {

		try 
		{
			Result<VenuesSearchResult> result = activity.getApi().venuesSearch(
					activity.latitude + "," + activity.longitude, null, null, null, null, 50, "checkin",
					null, null, null, null, null, null);
			// Only an HTTP 200 meta code adds venues. Any other code, or an exception, leaves the
			// list unchanged and still reaches onPostExecute, which binds it, possibly empty.
			if (result.getMeta().getCode() == HttpURLConnection.HTTP_OK) 
			{
				for (CompactVenue venue : result.getResult().getVenues()) {
					activity.venues.add(venue);
				}
			} 
			else 
			{
				System.out.println("Foursquare API status msg - " + result.getMeta().getErrorDetail());
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void args) 
	{
		activity.setListAdapter(new VenueListAdapter(activity, activity.venues));
	}
}
