/*
 * Checks the user in to one venue off the UI thread and reports the outcome in a toast. The
 * constructor copies the venue's id and name. doInBackground calls the API through the owning
 * FoursquareVenueList and stores a message, which onPostExecute, run by AsyncTask on the UI thread
 * afterwards, displays.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import fi.jalbevia.foursquare.api.FoursquareApiException;
import fi.jalbevia.foursquare.api.Result;
import fi.jalbevia.foursquare.api.entities.Checkin;
import fi.jalbevia.foursquare.api.entities.CompactVenue;

import java.net.HttpURLConnection;

class CheckinTask extends AsyncTask<Uri, Void, Void> 

{	
	private String resultMessage;
	final FoursquareVenueList activity;
	private String venueId = "";
	private String venueName = "";
	
	public CheckinTask(FoursquareVenueList foursquareVenueList, CompactVenue venue) 
	{
		activity = foursquareVenueList;
		venueId = venue.getId();
		venueName = venue.getName();
	}

	@Override
	protected Void doInBackground(Uri... checkinInfo) 
	{
		try {
			
			Result<Checkin> result = activity.getApi().checkinsAdd(
									venueId,null,activity.getString(R.string.checkin_msg),null, null, null, null, null);
			
			// Only an HTTP 200 meta code counts as success; any other code shows the server's
			// error detail instead.
			if (result.getMeta().getCode() == HttpURLConnection.HTTP_OK) 
			{
				
				resultMessage =  "Checked in to " +venueName;
			} 
			else 
			{
				// see result.getMeta().getErrorType() for type of error, and
				// result.getMeta().getErrorDetail() for details
				resultMessage = result.getMeta().getErrorDetail();
			}

		} catch (FoursquareApiException e) {
			// On an API exception only the trace is printed, so resultMessage is not set on this
			// path.
			e.printStackTrace();
		}

		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) 
	{
		Toast.makeText(activity, resultMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPreExecute() 
	{
	}
}
