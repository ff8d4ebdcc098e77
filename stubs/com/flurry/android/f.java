/*
 * Stand-in for the Flurry analytics agent under its renamed name: the same no-op calls as
 * FlurryAgent, and an event with its parameters (no-op).
 */
package com.flurry.android;

public class f extends FlurryAgent {

	public static void a(String event, java.util.Map<String, String> params) {
	}
}
