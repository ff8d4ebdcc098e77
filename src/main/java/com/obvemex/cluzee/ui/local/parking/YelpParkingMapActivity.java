/*
 * Map screen that never shows a route: isRouteDisplayed always returns false, which MapActivity
 * requires subclasses to answer.
 */
package com.obvemex.cluzee.ui.local.parking;

import com.google.android.maps.MapActivity;

import java.util.Random;

public class YelpParkingMapActivity extends MapActivity 
{
	private static Random random = new Random();
	private static final int[] pressedState = {android.R.attr.state_pressed};
    String category="parking";

	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}
}
