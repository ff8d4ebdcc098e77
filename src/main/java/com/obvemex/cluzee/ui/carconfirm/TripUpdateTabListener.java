/*
 * Updates TripUpdateActivity's heading text when its tab changes, choosing the caption from the
 * current tab tag.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class TripUpdateTabListener implements TabHost.OnTabChangeListener 
{	
	/**
	 * Constructor
	 */
	TripUpdateTabListener(TripUpdateActivity activity) 
	{
		this.activity = activity;
	   
	}
		
	/**
	 * The tabId argument is not used; the tag is read back from activity.tabHost instead. Tags are
	 * compared case-sensitively, and any tag other than Flight, Hotel or Car falls through to the
	 * parking caption.
	 */
	public void  onTabChanged (String tabId)
	{
		if(activity.tabHost.getCurrentTabTag().equals("Flight"))      
		{
			((TextView)activity.findViewById(R.id.mytext)).setText("Flight details");
			
		}
	    else if(activity.tabHost.getCurrentTabTag().equals("Hotel"))      
	    {
	    	((TextView)activity.findViewById(R.id.mytext)).setText("Hotel Summary");
	    }
	    else if(activity.tabHost.getCurrentTabTag().equals("Car"))      
	    {
	    	((TextView)activity.findViewById(R.id.mytext)).setText("Rental car info");
	    }
	    else      
	    {
	    	((TextView)activity.findViewById(R.id.mytext)).setText("Aiport parking details");
	    }
	}
	
	private final TripUpdateActivity activity;
		
	
	
}
