/*
 * Stand-in for the renamed Apache HttpClient 4 HttpGet (org.apache.http.client.methods.HttpGet):
 * a GET of a URL with the headers added by a(name, value).
 */
package org.a.b.b.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {

	public final String url;
	public final Map<String, String> headers = new LinkedHashMap<>();

	public c(String url) {
		this.url = url;
	}

	public void a(String name, String value) {
		headers.put(name, value);
	}
}
