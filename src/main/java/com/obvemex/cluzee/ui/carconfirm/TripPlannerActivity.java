package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.List;

/*
 * Category: Trip Planner
 * Will show user a listview with the 7 services available as part of trip planner service module
 * The first option allows users to do Hotel Search
 * The second option allows users to do Car Search
 * The third option allows users to find Airport Parking Locations
 * The fourth option allows users to access My Trips
 * The fifth option allows users to contact various airlines
 * The sixth option allows users to monitor the status of flights
 * The seventh option allows users to calculate prices in different currency units
 */
public class TripPlannerActivity extends CluzeeBaseActivity
{

	private ListView listView;

	/**
	 * The four handlers below are bound to buttons in the layout and each opens its search screen.
	 */
	public void hotelSearch(View view)
	{
		Intent intent = new Intent(TripPlannerActivity.this, ExpediaHotelSearchActivity.class);

		startActivity(intent);
	}

	public void carSearch(View view)
	{
		Intent intent = new Intent();
		intent.setClassName(TripPlannerActivity.this, "com.obvemex.cluzee.ui.carconfirm.ExpediaCarSearchActivity");

		startActivity(intent);
	}

	public void airlineDirectory(View view)
	{
		Intent intent = new Intent(TripPlannerActivity.this, AirlineDirectoryActivity.class);

		startActivity(intent);
	}

	public void flightSearch(View view)
	{
		Intent intent = new Intent();
		intent.setClassName(TripPlannerActivity.this, "com.obvemex.cluzee.ui.carconfirm.ExpediaFlightSearchActivity");

		startActivity(intent);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	/**
	 * Flurry session tracking must be told when this screen stops so that visit time is recorded.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();

		// Notify the Flurry SDK that this activity has stopped
		com.flurry.android.f.a(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Initialize the layout
		setContentView(R.layout.tripplanner);

		listView = (ListView) findViewById(R.id.ListView01);

		// Create an array to specify the fields we want to display in the list
		List<ContactEntry> menu_items = new ArrayList<ContactEntry>();

		// Order matters: the item listener receives positions, so entries must stay in this
		// sequence.
		menu_items.add(new ContactEntry("Book a Hotel", "", "\"Book hotel\""));
		menu_items.add(new ContactEntry("Rent a Car", "", "\"Rent car\""));
		menu_items.add(new ContactEntry("Airport Parking", "", "\"Airport parking\""));
		menu_items.add(new ContactEntry("My Trips", "", "\"My Trips\""));
		menu_items.add(new ContactEntry("Airline Directory", "", "\"Airline Directory please\""));
		menu_items.add(new ContactEntry("Flight Tracker", "", "\"Check flight status\""));
		menu_items.add(new ContactEntry("Currency Converter", "", "\"Currency converter\""));

		// Create an ArrayAdapter, which is an implementation of ListAdapter,
		// that will hold the entire set of menu items
		ServiceMenuAdapter aa1 = new ServiceMenuAdapter(this, menu_items);

		// Assign the name array to the menu
		listView.setAdapter(aa1);
		// Will specify what should happen when a user taps on a listview item
		listView.setOnItemClickListener(new TripPlannerItemListener(this));
	}

	@Override
	public void onDestroy()
	{

		super.onDestroy();

	}

}
