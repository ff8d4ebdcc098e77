package com.obvemex.cluzee.ui.local.parking;

import com.google.android.maps.MapActivity;

/**
 * Map screen with no body; MapActivity requires isRouteDisplayed to be implemented.
 */
public class ParkingMapActivity extends MapActivity 
{
	
}
