/*
 * Map screen built on the Google Maps MapActivity that reports no route display and adds no other
 * behaviour.
 */
package com.obvemex.cluzee.ui;

import com.google.android.maps.MapActivity;

import java.util.Random;

public class xADLocalMapActivity extends MapActivity {
    String defaultCategory = "pizza";
	private static Random random = new Random();
	private static final int[] pressedState = new int[] {
		android.R.attr.state_pressed
	};

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
