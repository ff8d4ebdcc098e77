package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvemex.cluzee.ui.R;

//An activity that enables user to search for parking at various locations.
public class ParkingSearchActivity extends Activity
{

	/* Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parkingsearch);
	}

	//start the ParkingByAirportActivity - called from a Click event handler
	public void findAtAirport(View v)
	{
		// Each finder opens a new activity on top of this one; nothing is passed in the intent.
		Intent intentparkingairport = new Intent(this, ParkingByAirportActivity.class);
	    startActivity(intentparkingairport);
	}
	
	//currently does nothing
	public void findAtLocation(View v)
	{
	  	
	}
		
	//start the ParkingActivity - called from a Click event handler
	public void findNearHere(View v)
	{
	 	Intent intentparking = new Intent(this, ParkingActivity.class);
		startActivity(intentparking);
	}
	
	//start the ParkingByCityActivity - called from a Click event handler
	public void findInCity(View v)
	{
	 	Intent intentparkingcity = new Intent(this, ParkingByCityActivity.class);
		startActivity(intentparkingcity);
	}
}
