/*
 * Stand-in for the Flurry analytics agent: analytics is not rebuilt, every call does nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static void a(boolean b) {
	}

	public static void b(boolean b) {
	}

	public static void b(String userId) {
	}

	public static void a(Context context, String apiKey) {
	}

	public static void a(String event) {
	}

	public static void a(String event, java.util.Map<String, String> params) {
	}

	public static void a(Context context) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
