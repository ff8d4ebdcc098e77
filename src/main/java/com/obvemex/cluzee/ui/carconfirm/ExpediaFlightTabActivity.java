/*
 * Shows a two-tab screen in which each tab hosts its own search activity, one for round trips and
 * one for one-way trips. onCreate sets the layout, initializes the TabHost and then adds the tabs
 * in order, so "Roundtrip" comes first.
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

public class ExpediaFlightTabActivity extends TabActivity {
	
	 private TabHost tabHost;
	 
	 /**
	  * Inflates the tab label layout with no parent and sets its text, so each tab gets its own
	  * indicator view.
	  */
	 private static View createTabIndicator(Context ctx, String title)
		{
			View view = LayoutInflater.from(ctx).inflate(R.layout.tabs_bg, null);
			((TextView) view.findViewById(R.id.tabsText)).setText(title);

			return view;
		}

	    private void setupTabHost()
		{
			tabHost = (TabHost) findViewById(android.R.id.tabhost);
			// setup() must run before any addTab call when the TabHost is found through
			// findViewById.
			tabHost.setup();
		}
	    
	    private void addTab(View contentView, String spec)
		{
			TabHost.TabSpec ts;
			View tabIndicator = createTabIndicator(tabHost.getContext(), spec);

			// The label picks the hosted activity: exactly "Roundtrip" gives the round-trip
			// search, and any other label gives the one-way search. The TAB category marks each
			// intent as content inside a tab.
			if(spec.equals("Roundtrip")){
			    Intent newHotel = new Intent(new Intent(this, ExpediaFlightSearchActivity.class));
	            newHotel.addCategory("android.intent.category.TAB");
			    ts = tabHost.newTabSpec(spec).setIndicator(tabIndicator).setContent(newHotel);
				   }
			else
			{
		        Intent newFlight = new Intent(new Intent(this, ExpediaOnewayFlightSearchActivity.class));
		        newFlight.addCategory("android.intent.category.TAB");
		        ts = tabHost.newTabSpec(spec).setIndicator(tabIndicator).setContent(newFlight);
			}
			      
			tabHost.addTab(ts);
		}

	    /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.customtabactivity_flights);
	      
	        setupTabHost();

			tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

		    addTab(new TextView(this), "Roundtrip");
		    addTab(new TextView(this), "One way");

	    }
	    
	    
}
