/*
 * Stand-in for the renamed Apache HttpClient 4 HttpEntity (org.apache.http.HttpEntity): i() is
 * the body's stream.
 */
package org.a.b;

import java.io.InputStream;

public class i_2 {

	final InputStream content;

	public i_2(InputStream content) {
		this.content = content;
	}

	public InputStream i() {
		return content;
	}
}
