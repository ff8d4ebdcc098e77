/*
 * Replacement for the renamed google-api-client OAuth 2 authorization code grant (draft 10): b()
 * trades the code for an access token at the token server's URL and reads the JSON answer.
 */
package com.google.a.a.a.a.a;

import com.google.a.a.b.o;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

	final String url;

	/**
	 * The transport and jsonFactory arguments are ignored, unlike google-api-client, which sends
	 * the grant through them. Here every parameter goes into a GET query string rather than a POST
	 * form body.
	 */
	public b(com.google.a.a.b.a.c transport, com.google.a.a.c.a.a_2 jsonFactory, String tokenServerUrl, String clientId,
			String clientSecret, String code, String redirectUri) {
		url = tokenServerUrl + "?client_id=" + URLEncoder.encode(clientId, StandardCharsets.UTF_8) + "&client_secret="
				+ URLEncoder.encode(clientSecret, StandardCharsets.UTF_8) + "&grant_type=authorization_code&redirect_uri="
				+ URLEncoder.encode(redirectUri, StandardCharsets.UTF_8) + "&code=" + URLEncoder.encode(code, StandardCharsets.UTF_8);
	}

	public d b() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		String body;
		try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
			body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		if (!ok) {
			throw new o(new o.Response(body));
		}
		try {
			d token = new d();
			token.a = new JSONObject(body).getString("access_token");
			return token;
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
