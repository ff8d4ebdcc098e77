package com.obvemex.cluzee.ui.local.parking;

import com.google.android.maps.MapActivity;

/**
 * Map screen with no other behaviour; MapActivity requires isRouteDisplayed to be implemented.
 */
public class ParkingMapActivity extends MapActivity 
{
	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}
}
