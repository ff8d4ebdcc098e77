package com.obvemex.cluzee.ui.social.friendslocator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ecs.android.foursquare.oauth2.store.SharedPreferencesCredentialStore;
import com.google.a.a.b.o;

import java.io.IOException;

class OAuthWebViewClient extends WebViewClient {
	final OAuthAccessTokenActivity activity;
    
	OAuthWebViewClient(OAuthAccessTokenActivity context)
	{
		super();
		this.activity = context;
	}
  
	  
    // Skips the callback URL and the following "?code=" to get the auth code
    private String extractCode(String callback) {
        return callback.substring("myapp://oauthresponse".length()+6,callback.length());
      }
    
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
	public void onPageFinished(WebView view, String url) {
        String callback = url;
    
        
        if(callback.startsWith("myapp://oauthresponse"))
        {
                    
            try {

            	// The code check comes first, so a URL that holds both code= and error= is treated
            	// as a success.
            	if(callback.indexOf("code=")!=-1)
            	{
            		String code = extractCode(callback);
            		// Exchange the auth code for an access token
    		        com.google.a.a.a.a.a.d tokenResponse = new com.google.a.a.a.a.a.b(new com.google.a.a.b.a.c(),
    		        		new com.google.a.a.c.a.a_2(), "https://foursquare.com/oauth2/access_token",
    		        		"YOUR_FOURSQUARE_CLIENT_ID", "YOUR_FOURSQUARE_CLIENT_SECRET", code,
    		        		"myapp://oauthresponse").b();
    				
    		    	   // Initialize the credential store
    		    	SharedPreferencesCredentialStore credentialStore = new SharedPreferencesCredentialStore(activity.prefs);
                    
                    // Storing happens before the view is hidden and the activity is started, so if
                    // the token step throws, none of these steps run and the WebView stays
                    // visible.
                    credentialStore.write(tokenResponse);
    				// hide view
                    view.setVisibility(View.INVISIBLE);

                    //start main activity
                    Intent intent = new Intent(activity,FoursquareActivity.class);
                    intent.putExtra("default", "Check In");
                    
                    activity.startActivity(intent);
                    
                    
            	}
            	else if(callback.indexOf("error=")!=-1) 
            	{
            	
                    // hide view
                    view.setVisibility(View.INVISIBLE);

                    SharedPreferencesCredentialStore credentialStore = new SharedPreferencesCredentialStore(activity.prefs);
                    credentialStore.clearCredentials();
                    //start main activity
                    Intent intent = new Intent(activity,FoursquareActivity.class);
                    intent.putExtra("default", "Check In");
                    activity.startActivity(intent);
               }
            } catch (o e) {
                try {
                	System.out.println("Error occured " + e.a.d());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } 
    }
  }
}
