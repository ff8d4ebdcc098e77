package org.melritix.player.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Builds the request URL: the base URL and the pairs as its query.
 */
public class UrlBuilder {
	public static String build(String baseUrl, List<NameValuePair> pairs) throws UnsupportedEncodingException {
		StringBuilder url = new StringBuilder(baseUrl);
		for (NameValuePair pair : pairs) {
			// '?' comes before the first pair unless baseUrl already has a query: "h/p" with a=1
			// and b="x y" gives "h/p?a=1&b=x+y".
			url.append(url.indexOf("?") < 0 ? '?' : '&');
			url.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
			// A null value is sent as "name=".
			url.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return url.toString();
	}
}
