/*
 * Map screen for taxi results; it extends the Google Maps MapActivity and reports through
 * isRouteDisplayed that no route is shown.
 */
package com.obvemex.cluzee.ui.local.taxi;

import com.google.android.maps.MapActivity;

import java.util.Random;

public class xADTaxiMapActivity extends MapActivity {

	private static Random random = new Random();
	private static final int[] pressedState = {android.R.attr.state_pressed};
	String category="taxi";

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
