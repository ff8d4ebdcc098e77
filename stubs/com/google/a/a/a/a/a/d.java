/*
 * Replacement for the renamed google-api-client OAuth 2 access token response: the token (a).
 */
package com.google.a.a.a.a.a;

public class d {

	public String a;
}
