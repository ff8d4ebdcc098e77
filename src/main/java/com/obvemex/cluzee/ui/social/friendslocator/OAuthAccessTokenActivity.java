/*
 * Shows a Foursquare OAuth page in a WebView that fills the activity, with navigation handled by
 * an OAuthWebViewClient built with this activity. The WebView is created in onResume, so each
 * return to the activity replaces the content view and loads the page again.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

public class OAuthAccessTokenActivity extends Activity {
	SharedPreferences prefs;

	/** Tag for logging. */
	final String tag = getClass().getName();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i(tag, "Starting task to retrieve request token.");

		prefs = PreferenceManager.getDefaultSharedPreferences(this);


	}

	@Override
	protected void onResume() {
		super.onResume();

		final WebView webview = new WebView(this);
		webview.getSettings().setJavaScriptEnabled(true);

		webview.setVisibility(View.VISIBLE);
		setContentView(webview);

		final OAuthWebViewClient client = new OAuthWebViewClient(this);
		webview.setWebViewClient(client);

		// Fields b and c receive the client id and redirect address before b() supplies the URL
		// that is loaded.
		final com.google.a.a.a.a.a.e authorizationUrl = new com.google.a.a.a.a.a.e(
				"https://foursquare.com/oauth2/authorize");

		authorizationUrl.b = "YOUR_FOURSQUARE_CLIENT_ID";

		authorizationUrl.c = "myapp://oauthresponse";

		webview.loadUrl(authorizationUrl.b());
	}

}
