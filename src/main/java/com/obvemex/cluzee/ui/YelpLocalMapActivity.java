/*
 * A map activity whose only behavior is telling the map framework that no route is displayed.
 */
package com.obvemex.cluzee.ui;

import com.google.android.maps.MapActivity;

import java.util.Random;

public class YelpLocalMapActivity extends MapActivity 
{
	String defaultCategory = "pizza";

	private static final int[] STATE_PRESSED_ATTRS = new int[] { android.R.attr.state_pressed};

	private static Random random = new Random();

	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}

}
