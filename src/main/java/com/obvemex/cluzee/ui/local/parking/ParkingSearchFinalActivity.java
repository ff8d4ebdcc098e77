/*
 * Hosts two tabs in a TabHost, each running an activity: ParkingActivity under "Parking Near Here"
 * and AirportParkingSearchActivity under the other tag. onCreate must call setupTabHost before
 * addTab, because addTab reads the tabHost field that setupTabHost fills. Each tab gets a custom
 * indicator view inflated from tabs_bg, with the tag as its text.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

//An activity to showcase Parking near here and parking at airport, into tabs.
public class ParkingSearchFinalActivity extends TabActivity 
{
	//member tab host variable
    private TabHost tabHost;
    
    //creates a tab indicator where heading matches mText
    private static View createTabIndicator(Context context, String mText) 
    {
        // Inflates with no parent, so the view is returned without being attached; the TabHost
        // attaches it when it becomes the indicator.
        final View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);

        final TextView tv = (TextView) view.findViewById(R.id.tabsText);
        tv.setText(mText);

        return view;
    }
    
private void setupTabHost() 
    {
        // A TabHost obtained through findViewById needs setup() before tabs can be added to it.
        this.tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
        tabHost.setup();
    }

    //add a tab with label - mTag
    private void addTab(View labelView, String mTag) 
    {
        TabHost.TabSpec tabSpec = null;
        View indicatorView = createTabIndicator(tabHost.getContext(), mTag);

		// The tag text alone picks the content. Exactly "Parking Near Here" gives ParkingActivity,
		// and any other tag, e.g. "Airport Parking", gives AirportParkingSearchActivity.
		if(mTag.equals("Parking Near Here"))
		{
			Intent tabIntent = new Intent(new Intent(this, ParkingActivity.class ));
			// CATEGORY_TAB marks the intent as content shown inside a tab.
			tabIntent.addCategory(Intent.CATEGORY_TAB);
			tabSpec = tabHost.newTabSpec(mTag).setIndicator(indicatorView).setContent(tabIntent);
		}
		else
		{
			Intent tabIntent = new Intent(new Intent(this, AirportParkingSearchActivity.class ));
			tabIntent.addCategory(Intent.CATEGORY_TAB);
			tabSpec = tabHost.newTabSpec(mTag).setIndicator(indicatorView).setContent(tabIntent);
		}

        tabHost.addTab(tabSpec); 
     }
    
    //Go to home screen- go to CluzeeHomeActivity
	public void goHome(View v)
	{
		// Starts the home activity without finishing this one.
		Intent intenthome = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intenthome);
	}

    //onCreate adds tabs
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customtabactivity_parking);
        setupTabHost();
        
        TabWidget tw = tabHost.getTabWidget();
        
        // The divider is set before the tabs are added.
        tw.setDividerDrawable(R.drawable.tab_divider);
        // Order here sets tab order, so "Parking Near Here" is the first tab.
        addTab(new TextView(this), "Parking Near Here");
        addTab(new TextView(this), "Airport Parking");
    }
}
