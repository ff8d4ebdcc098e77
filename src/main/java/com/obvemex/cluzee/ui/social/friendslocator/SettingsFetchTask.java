/*
 * Checks that the stored Foursquare login works by fetching the user's settings, then either
 * starts CheckinsLoadTask or asks the user to log in. doInBackground records the outcome in
 * success and message. onPostExecute, run by AsyncTask on the UI thread, branches on success.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import fi.jalbevia.foursquare.api.Result;
import fi.jalbevia.foursquare.api.entities.Setting;

import java.net.HttpURLConnection;

class SettingsFetchTask extends AsyncTask<Uri, Void, Void> 

{	
	final FoursquareVenueList activity;
    SettingsFetchTask(FoursquareVenueList activity) 
    {
    	this.activity = activity;
    }
    
    private String message;
    private boolean success = false;
    

	@Override
	protected Void doInBackground(Uri... args) {
	      
		try 
		{
			Result<Setting> result;
		  
		       
		        result = activity.getApi().settingsAll();
		        // Only a meta code of HTTP 200 counts as success; the settings value itself only
		        // goes into message.
		        if (result.getMeta().getCode() == HttpURLConnection.HTTP_OK) 
		        {
		          Setting setting = result.getResult();
		          message = "OK - user sends to Twitter = " + setting.getSendToTwitter();
		          success = true;
		        } 
		        else 
		        {
		          // The joined code, type and detail are only printed to standard output; the user
		          // sees the login toast instead.
		          success = false;
		          message = new StringBuffer().append("Error occured: ")
		            .append("  code: " + result.getMeta().getCode())
		            .append("  type: " + result.getMeta().getErrorType())
		            .append("  detail: " + result.getMeta().getErrorDetail())
		            .toString();
		          System.out.println("Foursquare API status msg - " + message);
		        }
			
		} 
		
		catch (Exception e) 
		{
			// An exception also leaves success false, so the user sees this error toast followed
			// by the login toast.
			e.printStackTrace();
			// toasts must be shown from the UI thread
			final String errorMessage = e.getMessage();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
				}
			});
		}
	      return null;
    }
    
    @Override
    protected void onPostExecute(Void args) 
    {
       if (success) {
        new CheckinsLoadTask(activity).execute(new Uri[0]);
       } else {
		
    	   Toast.makeText(activity, "Login to Foursquare under Settings", Toast.LENGTH_LONG).show();
	   }
          
      
    }

    @Override
    protected void onPreExecute() 
    {
    }
 }
