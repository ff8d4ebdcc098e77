/*
 * Replacement for the Foursquare OAuth 2 sample's credential store in SharedPreferences: the
 * access token under "access_token" ("" when none is stored).
 */
package com.ecs.android.foursquare.oauth2.store;

import android.content.SharedPreferences;

import com.google.a.a.a.a.a.d;

public class SharedPreferencesCredentialStore implements CredentialStore {

	static final String ACCESS_TOKEN = "access_token";

	final SharedPreferences prefs;

	public SharedPreferencesCredentialStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public d read() {
		d response = new d();
		response.a = prefs.getString(ACCESS_TOKEN, "");
		return response;
	}

	@Override
	public void write(d response) {
		prefs.edit().putString(ACCESS_TOKEN, response.a).commit();
	}

	@Override
	public void clearCredentials() {
		prefs.edit().remove(ACCESS_TOKEN).commit();
	}
}
