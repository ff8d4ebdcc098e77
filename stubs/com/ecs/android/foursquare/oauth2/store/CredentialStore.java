/*
 * Replacement for the Foursquare OAuth 2 sample's credential store (not on Maven): reads, writes
 * and clears the access token.
 */
package com.ecs.android.foursquare.oauth2.store;

import com.google.a.a.a.a.a.d;

public interface CredentialStore {

	d read();

	void write(d response);

	void clearCredentials();
}
