/*
 * Turns a chosen address string into the list activity's current position by geocoding it, then
 * shows it in a short toast and reloads the business list. When the address is blank and the
 * speech service is bound, it speaks a warning instead.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.widget.Toast;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CategorySelectedListener;

import org.apache.commons.lang3.StringUtils;

class AddressInputListener implements CategorySelectedListener{
	final YelpTaxiListActivity activity;
	
	AddressInputListener(YelpTaxiListActivity activity)
	{
		this.activity  = activity;
	}

	@Override
	public void onCategorySelected(String categories) {
		try {	
			// An empty or unusable address triggers a spoken warning, and processing stops
			// there.
			if(categories == null || StringUtils.isBlank(categories) || StringUtils.isEmpty(categories)){
				if (activity.cluzeeService != null)
				{
					activity.cluzeeService.speak(
							"Sorry, I cannot find your address information in your profile. Please update personal profile", "usenglishmale");
				}
				return;
			}
			activity.address = categories;
			// Latitude and longitude come from two separate geocoding calls on the stored address,
			// and both must succeed before currentLatLng is replaced.
			double lat = activity.geocodeLatitude(activity.address);
			double lng = activity.geocodeLongitude(activity.address);
			activity.currentLatLng = new GeoPoint2(lat, lng);
			
			Toast.makeText(activity.getApplicationContext(), "New Address: " + activity.address + 
					"Latitude: " + activity.currentLatLng.getLatitude() +
					"Longitude: " + activity.currentLatLng.getLongitude()
					, Toast.LENGTH_SHORT).show();
			activity.loadBusinesses();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
}
