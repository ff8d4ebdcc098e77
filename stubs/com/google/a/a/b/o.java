/*
 * Replacement for the renamed google-api-client HTTP response exception: an error answer of the
 * server, whose response (a) gives its body (d()).
 */
package com.google.a.a.b;

import java.io.IOException;

public class o extends IOException {

	public final Response a;

	public o(Response response) {
		super(response.body);
		a = response;
	}

	public static class Response {

		final String body;

		public Response(String body) {
			this.body = body;
		}

		public String d() throws IOException {
			return body;
		}
	}
}
