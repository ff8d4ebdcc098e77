/*
 * Stand-in for the renamed Apache HttpClient 4 HttpClient interface
 * (org.apache.http.client.HttpClient): a(get) executes a request, b() is its connection manager.
 */
package org.a.b.b;

import java.io.IOException;

public interface f {

	org.a.b.q a(org.a.b.b.b.c request) throws IOException;

	org.a.b.c.b b();
}
