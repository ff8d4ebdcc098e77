package com.obvemex.cluzee.ui.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ecs.android.foursquare.oauth2.store.SharedPreferencesCredentialStore;

import fi.jalbevia.foursquare.api.FoursquareApi;

/**
 * Web View client class that intercepts the redirect URL 
 * for the Four Square authentication
 */
class OAuthWebViewClient extends WebViewClient
{
	/// Reference to the access token settings activity
	final OAuthAccessTokenSettingsActivity activity;
	
	/**
	 * Constructor
	 * @param accessTokenSettingsActivity Access token settings activity for which
	 * 		the redirect url needs to be intercepted
	 */
	OAuthWebViewClient(OAuthAccessTokenSettingsActivity accessTokenSettingsActivity)
	{
		super();
		activity = accessTokenSettingsActivity;
	}
	
    /**
	 * Returns the part of the URI that follows the callback URI prefix
	 * and the six characters after it.
	 * @param uri 	URI to strip from
	 * @return		substring
	 */
    private String stripRedirectPrefix(String uri) 
    {
		return uri.substring("myapp://oauthresponse".length() + 6, uri.length());
    }
    
    /**
     * Callback that gets invoked on WebView load. This callback
     * is used parsing out OAuth parameters or error codes if present in
     * redirect URL
     */
    @Override
    public void onPageFinished(WebView view, String location) 
    {
    	// Only loads of the callback URI are handled; all other pages pass through untouched.
    	if(location.startsWith("myapp://oauthresponse")) {
    		try {
		    	if (location.indexOf("code=") != -1) {
					String code = stripRedirectPrefix(location);
					FoursquareApi api = new FoursquareApi("YOUR_FOURSQUARE_CLIENT_ID",
							"YOUR_FOURSQUARE_CLIENT_SECRET",
							"myapp://oauthresponse");
					// The code is exchanged for a token before the view is hidden and anything is
					// stored, so a failed exchange stores nothing.
					api.authenticateCode(code);
					view.setVisibility(View.INVISIBLE);
					// We've successfully obtained authorization. Store the
					// credentials.
					com.google.a.a.a.a.a.d tmpCred = new com.google.a.a.a.a.a.d();
					tmpCred.a = api.getOAuthToken();
					
					SharedPreferencesCredentialStore store = new SharedPreferencesCredentialStore(activity.preferences);
					store.write(tmpCred);
					
					Toast.makeText(activity, "Credentials stored", Toast.LENGTH_LONG).show();
	    		} else if (location.indexOf("error=") != -1) {
	    			// An error response removes any credentials stored earlier.
	    			view.setVisibility(View.INVISIBLE);
	    			// We failed to obtain authorization. Remove the old
	    			// credentials
					SharedPreferencesCredentialStore store = new SharedPreferencesCredentialStore(activity.preferences);
					store.clearCredentials();
					Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
	    		}
    		} catch (Exception e) {
    			// Any failure during the exchange or storage is printed only; no message is shown.
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * Callback that gets invoked on WebView load started
     */
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }    
}
