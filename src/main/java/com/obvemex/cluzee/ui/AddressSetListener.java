/*
 * Treats the text chosen in a category picker as an address: it geocodes the text through the
 * activity into a new user location, shows the coordinates in a toast and then reloads the
 * business list.
 */
package com.obvemex.cluzee.ui;

import android.widget.Toast;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;

class AddressSetListener implements CategorySelectedListener{

	final YelpSearchListActivity activity;




	AddressSetListener(YelpSearchListActivity activity){
		this.activity = activity;
	}	
	
	public void onCategorySelected(String searchText){

	    try {
    
	        // The text is stored before geocoding. If either lookup throws, searchText holds the
	        // new text, userLocation keeps the old point and no reload happens.
	        activity.searchText= searchText;

            double startLatitude = activity.getLatitudeFromAddress( activity.searchText );

	        double startLongitude = activity.getLongitudeFromAddress(activity.searchText);

	        activity.userLocation = new GeoPoint2(startLatitude, startLongitude);

            Toast.makeText(activity.getApplicationContext(), "New Address: "+ activity.searchText +
                           "Latitude: "+activity.userLocation.getLatitude() +
                           "Longitude: "+activity.userLocation.getLongitude() , Toast.LENGTH_SHORT).show();


	   activity.loadBusinesses();


  } catch (Exception e){
		e.printStackTrace(); 
	  }


	
	}
	
		
}
