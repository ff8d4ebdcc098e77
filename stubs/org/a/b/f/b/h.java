/*
 * Stand-in for the renamed Apache HttpClient 4 DefaultHttpClient
 * (org.apache.http.impl.client.DefaultHttpClient), handing on to java.net.HttpURLConnection (which
 * honours the JVM's proxy settings): a(get) sends the GET with its headers and returns the
 * response, whose entity streams the body; b().b() disconnects what it opened.
 */
package org.a.b.f.b;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class h implements org.a.b.b.f {

	final List<HttpURLConnection> opened = new ArrayList<>();

	public org.a.b.q a(org.a.b.b.b.c request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
		for (Map.Entry<String, String> header : request.headers.entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		opened.add(connection);
		// Unlike HttpClient's response, the one returned keeps no status code.
		return new org.a.b.q(new org.a.b.i_2(connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream()));
	}

	public org.a.b.c.b b() {
		return () -> {
			for (HttpURLConnection connection : opened) {
				connection.disconnect();
			}
		};
	}
}
