/*
 * Hostname verifier that returns whatever the platform's default HttpsURLConnection verifier
 * decides for the same hostname and session.
 */
package com.obvemex.cluzee.ui.local.parking;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllHostsHostnameVerifier implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname,
				session);
	}

}
