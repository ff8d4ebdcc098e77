/*
 * Checks that Foursquare API calls succeed before loading friends. doInBackground calls
 * fetchSettings on a worker thread, which requests all account settings and sets loggedIn only
 * when the response meta code is 200. onPostExecute then calls showResult on the UI thread, which
 * starts a FetchCheckinsTask when logged in and otherwise asks the user to log in.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import fi.jalbevia.foursquare.api.entities.Setting;

class CheckSettingsTask extends AsyncTask<Uri, Void, Void> {

    final FriendsListActivity activity;
    private String resultMessage;
    /**
     * Starts false, so if settingsAll throws, this task still counts as logged out.
     */
    private boolean loggedIn = false;
    
	 CheckSettingsTask(FriendsListActivity context) {
	        super();
	        this.activity = context;
	    }
	 
    protected Void fetchSettings(Uri... params) {
		try {

			fi.jalbevia.foursquare.api.Result<Setting> result = activity.getApi().settingsAll();
			if (result.getMeta().getCode() == 200) {

				resultMessage = "OK - user sends to Twitter = "
						+ (result.getResult().getSendToTwitter());
				loggedIn = true;
			} else {

				loggedIn = false;
				resultMessage=	new StringBuffer().append("Error occured: ")
						.append("  code: " + result.getMeta().getCode())
						.append("  type: " + result.getMeta().getErrorType())
						.append("  detail: " + result.getMeta().getErrorDetail())
						.toString();
			}
		} catch (Exception e) {

			e.printStackTrace();
			// toasts must be shown from the UI thread
			final String errorMessage = e.getMessage();
			// After this toast, showResult also shows the login toast, because loggedIn stayed
			// false.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
				}
			});
		}
		return null;

    }
    
    protected void showResult(Void result) {
        if(loggedIn)
        {
        	FetchCheckinsTask task = new FetchCheckinsTask(this.activity);
	        Uri[] params = {};
	        task.execute(params);
        }
        else
        {
        	Toast.makeText(this.activity, "Login to Foursquare under Settings", Toast.LENGTH_LONG)
			.show();
        }
    }
    	@Override
		protected void onPreExecute() {
			
		}
	
    	@Override
		protected Void doInBackground(Uri... params) {
			return fetchSettings(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

}
