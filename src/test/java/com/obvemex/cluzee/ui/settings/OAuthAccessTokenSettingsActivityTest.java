/*
 * Checks the Foursquare sign-in reached from the social settings. The web view loads the authorize
 * URL, and the redirect it then receives decides what is stored. A code redirect toasts
 * Credentials stored and leaves a 32-digit hex access_token in the default shared preferences. An
 * error redirect toasts Error and leaves the token empty. An unknown code gives no toast and
 * stores nothing. signIn is public and static so other tests can sign in the same way.
 */
package com.obvemex.cluzee.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OAuthAccessTokenSettingsActivityTest {

	Start app = new Start();

	/** Opens the Foursquare sign-in from the social settings and lets the web page redirect to the URL. */
	public static void signIn(Start app, String redirect) {
		// Pushes the social settings screen without a settle call; the Foursquare tap that follows
		// opens the web sign-in.
		app.screens.push(Robolectric.buildActivity(SocialSettingsActivity.class, new Intent(app.current(), SocialSettingsActivity.class)).setup());
		app.act("tap:Foursquare");
		// The sign-in view is the first child of the content frame, so it is found by position
		// rather than by id.
		WebView web = (WebView) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://foursquare.com/oauth2/authorize?client_id=YOUR_FOURSQUARE_CLIENT_ID"
				+ "&redirect_uri=myapp%3A%2F%2Foauthresponse&response_type=code", shadowOf(web).getLastLoadedUrl());
		app.act("web:" + redirect);
	}

	String token() {
		return PreferenceManager.getDefaultSharedPreferences(app.current()).getString("access_token", "");
	}

	@Test
	public void theCodeIsTradedForATokenThatIsStored() {
		app.launch();
		signIn(app, "myapp://oauthresponse?code=alexcode");
		assertEquals("Credentials stored", ShadowToast.getTextOfLatestToast());
		assertTrue(token().matches("[0-9a-f]{32}"));
		signIn(app, "myapp://oauthresponse?error=access_denied");
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
		// The error sign-in after a successful one leaves the token empty again.
		assertEquals("", token());
	}

	@Test
	public void anUnknownCodeStoresNothing() {
		app.launch();
		signIn(app, "myapp://oauthresponse?code=nosuchcode");
		// No toast at all, not an Error toast, for a code that cannot be traded.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals("", token());
	}
}
