/*
 * Checks TLS certificate chains by passing each client and server check to the platform's default
 * X509 trust manager. A chain passes only if the default trust store accepts it, and a rejection
 * surfaces as the CertificateException that manager throws. The default manager is looked up again
 * through systemTrustManager on every check, so no trust state is kept between calls.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class NoOpTrustManager implements X509TrustManager {
	final PackageTrackerActivity activity;

	NoOpTrustManager(final PackageTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		systemTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		systemTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Validates against the platform's default trust store
	private static X509TrustManager systemTrustManager() throws CertificateException {
		try {
			final TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			for (final TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (final GeneralSecurityException e) {
			// Lookup errors are wrapped, so callers only ever see the CertificateException that
			// the check methods declare.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available");
	}

}
