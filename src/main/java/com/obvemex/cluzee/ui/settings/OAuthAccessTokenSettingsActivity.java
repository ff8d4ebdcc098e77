/*
 * Shows a full-screen web view that loads an OAuth 2 authorize page, clearing the browsing state
 * each time the activity resumes. onCreate loads the default shared preferences and creates the
 * CookieSyncManager instance. onResume starts cookie syncing and onPause stops it.
 */
package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

public class OAuthAccessTokenSettingsActivity extends Activity
{    

	SharedPreferences preferences;
	final String logTag = getClass().getName();
	
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		Log.i(logTag, "Starting task to retrieve request token.");		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	    // createInstance must run before the getInstance calls in onPause and onResume.
	    CookieSyncManager.createInstance(this);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
	    CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
        // A new web view is built on every resume. Its cache, history, form data and all cookies
        // are cleared before loading, so no earlier sign-in carries over.
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.clearCache(true);
        web.clearHistory();
	    web.clearFormData();
	    web.getSettings().setSavePassword(false);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
        web.setVisibility(View.VISIBLE);
	    setContentView(web);
	    // Page navigation in this web view is handed to OAuthWebViewClient, which receives this
	    // activity.
	    web.setWebViewClient(new OAuthWebViewClient(this));

	    com.google.a.a.a.a.a.e request = 
	    	new com.google.a.a.a.a.a.e("https://foursquare.com/oauth2/authorize"); 
	    request.b = "YOUR_FOURSQUARE_CLIENT_ID";
	    request.c = "myapp://oauthresponse";
	    
	    web.loadUrl(request.b());
	    	    
	}
	
}
