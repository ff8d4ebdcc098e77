/*
 * Stand-in for the renamed Apache HttpClient 4 ClientConnectionManager
 * (org.apache.http.conn.ClientConnectionManager): b() shuts it down.
 */
package org.a.b.c;

public interface b {

	void b();
}
