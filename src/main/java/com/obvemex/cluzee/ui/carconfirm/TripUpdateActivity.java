/*
 * Hosts a four-tab screen for one trip, with Hotel, Flight, Car and Parking tabs, each running its
 * own list activity launched with the trip's name as the "tripname" extra. onCreate reads the
 * optional "default" and "tripname" extras, finds the TabHost in the inflated layout, adds the
 * tabs, selects the starting one and attaches a TripUpdateTabListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

//Category: My Trips
//This class deals with updating an existing trip
//It helps users to view a trip and make changes to it by adding, updating, or removing
//any part of the travel plan

public class TripUpdateActivity extends TabActivity{
	 
	/**
	 * Set by setupTabHost and used by addTab and onCreate, so it stays null until setupTabHost
	 * runs.
	 */
	TabHost tabHost;
		 
	String defaultValue = "-";
	/**
	 * Tag of the tab selected on start, replaced by the "default" extra when present; it is
	 * matched against the tab tags, which are the four labels passed to addTab.
	 */
	String defaultTab = "Hotel";
	
	/**
	 * Copied into each tab's intent at the moment the tab is added, so it must be set before the
	 * addTab calls.
	 */
	String tripName = "";
	
	/**
	 * Each indicator is a newly inflated tabs_bg view whose tabsText view shows the title.
	 */
	private static View createTabIndicator(Context context, String title) {
	    View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	    TextView tv = (TextView) view.findViewById(R.id.tabsText);
	    tv.setText(title);
	    return view;
	}
	 
	private void setupTabHost() {
	    // CUSTOM TABHOST TAGS MUST HAVE android:id="@android:id/tabhost"
	    tabHost = (TabHost) findViewById(android.R.id.tabhost);
	    tabHost.setup();
	}   
	 
	private void addTab(View labelview, String labelId) {
	     
	    TabHost.TabSpec spec;
	    
	    View tabIndicator = createTabIndicator(tabHost.getContext(), labelId);
	    
	    // The label chooses the hosted activity, and any label other than Hotel, Flight or Car
	    // gets the parking list; the label also becomes the tab's tag.
	    if(labelId.equals("Hotel")){
	    	Intent intent1 = new Intent(new Intent(this, MyTripsHotelListActivity.class));
	    	
	    	// transmit data to tags
			intent1.putExtra("tripname", tripName);
	    	
	    	intent1.addCategory(Intent.CATEGORY_TAB);
	    	spec = tabHost.newTabSpec(labelId).setIndicator(tabIndicator).setContent(intent1);
	    }
	    else if(labelId.equals("Flight")){
	    	Intent intent2 =  new Intent(new Intent(this, MyTripsFlightListActivity.class));
	    	
	    	// transmit data to tags
			intent2.putExtra("tripname", tripName);
	    	
	    	intent2.addCategory(Intent.CATEGORY_TAB);
	        spec = tabHost.newTabSpec(labelId).setIndicator(tabIndicator).setContent(intent2);
	    }
	    else if(labelId.equals("Car")){
	    	Intent intent3 = new Intent(new Intent(this, MyTripsCarListActivity.class));
	    	
	    	// transmit data to tags
			intent3.putExtra("tripname", tripName);
	    	
	    	intent3.addCategory(Intent.CATEGORY_TAB);
	        spec = tabHost.newTabSpec(labelId).setIndicator(tabIndicator).setContent(intent3);
	    }
	    else{
	    	Intent intent4 = new Intent(new Intent(this, MyTripsParkingListActivity.class));
	    	
	    	// transmit data to tags
			intent4.putExtra("tripname", tripName);
	    	
	    	intent4.addCategory(Intent.CATEGORY_TAB);
	        spec = tabHost.newTabSpec(labelId).setIndicator(tabIndicator).setContent(intent4);
	    }
	    
	     
	    tabHost.addTab(spec);    
	}
	 
	 
	//----- click event handlers
	public void onClick(View view){
	}
	
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.customtabactivity_php);
	    
	    Bundle extras = getIntent().getExtras(); 
	    if (extras != null){
	    	if (extras.getString("default") != null)
	    	{
	    		defaultTab = extras.getString("default");
	    	}
			if (extras.getString("tripname") != null)
	    	{
				tripName = extras.getString("tripname");
	    	}
		}
	    
	    // Has to follow setContentView, since the TabHost is looked up in that layout, and come
	    // before addTab, which uses tabHost.
	    setupTabHost();
	    
	    tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);    
	    
	    addTab(new TextView(this), "Hotel");
	    addTab(new TextView(this), "Flight");
	    addTab(new TextView(this), "Car");
	    addTab(new TextView(this), "Parking");
	    // Runs after all four tabs exist so the tag lookup can find its tab.
	    tabHost.setCurrentTabByTag(defaultTab);
	    
	    tabHost.setOnTabChangedListener(new TripUpdateTabListener(this));
	    
	    //Displays prompt for user
	    TextView commandText = (TextView) findViewById(R.id.mytext);
	    commandText.setText("Use controls below to help me manage your travel plans");
	    
	}
	 
	}
