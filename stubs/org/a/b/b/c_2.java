/*
 * Stand-in for the renamed Apache HttpClient 4 ClientProtocolException
 * (org.apache.http.client.ClientProtocolException): an IOException of the HTTP protocol.
 */
package org.a.b.b;

import java.io.IOException;

public class c_2 extends IOException {
}
