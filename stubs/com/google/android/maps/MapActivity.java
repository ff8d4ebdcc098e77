/*
 * Stand-in for the Google Maps (v1) add-on's map screen: map rendering is not rebuilt, this is a
 * plain activity.
 */
package com.google.android.maps;

import android.app.Activity;

public class MapActivity extends Activity {
	/**
	 * Abstract in the Maps add-on; here it defaults to false.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
}
