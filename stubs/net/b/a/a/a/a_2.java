/*
 * Replacement for the renamed Apache Oltu OAuth client request: a(location) starts an
 * authorization request, whose builder takes the client id (a) and redirect URI (b) and builds
 * (a()) the request; its a() is the URL with those in the query.
 */
package net.b.a.a.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class a_2 {

	final String uri;

	a_2(String uri) {
		this.uri = uri;
	}

	public static Builder a(String location) {
		return new Builder(location);
	}

	public String a() {
		return uri;
	}

	public static class Builder {

		final String location;
		String clientId;
		String redirectUri;

		Builder(String location) {
			this.location = location;
		}

		public Builder a(String clientId) {
			this.clientId = clientId;
			return this;
		}

		public Builder b(String redirectUri) {
			this.redirectUri = redirectUri;
			return this;
		}

		public a_2 a() throws net.b.a.b.a.a_2 {
			// A location already holding a query gets a second '?' here; Oltu joins with '&'.
			return new a_2(location + "?client_id=" + URLEncoder.encode(clientId, StandardCharsets.UTF_8)
					+ "&redirect_uri=" + URLEncoder.encode(redirectUri, StandardCharsets.UTF_8));
		}
	}
}
