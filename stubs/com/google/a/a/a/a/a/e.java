/*
 * Replacement for the renamed google-api-client OAuth 2 authorization request URL (draft 10): the
 * authorization server's URL with the client id (b), the redirect URI (c) and response_type=code.
 */
package com.google.a.a.a.a.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class e {

	final String url;
	public String b;
	public String c;

	public e(String url) {
		this.url = url;
	}

	public String b() {
		return url + "?client_id=" + URLEncoder.encode(b, StandardCharsets.UTF_8) + "&redirect_uri="
				+ URLEncoder.encode(c, StandardCharsets.UTF_8) + "&response_type=code";
	}
}
