/*
 * X.509 trust manager that passes client and server checks to the platform's default trust
 * manager, looked up again on every call. That lookup uses a TrustManagerFactory for the default
 * algorithm.
 */
package com.obvemex.cluzee.ui.local.parking;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class NullIssuerTrustManager implements X509TrustManager {

	final ParkingByCityActivity activity;

	NullIssuerTrustManager(ParkingByCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// the system's default trust manager, backed by the platform key store
	private static X509TrustManager platformTrustManager()
			throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager found is returned. If the factory fails, or none is
			// found, a CertificateException is thrown, so the check rejects the chain rather than
			// passing it.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available");
	}
}
