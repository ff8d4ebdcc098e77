package com.obvemex.cluzee.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Hosts four tabs, each backed by its own activity. The tab that opens first can be chosen through
 * the "default" extra.
 */
public class RestaurantSearchActivity extends TabActivity 
{
    private TabHost tabHost;
    /**
     * Must equal one of the tags passed to addTab for a tab to be selected.
     */
    String defaultTab = "Nearby";
    String category = "";
    
	  /** Create an indicator View for the tab including a TextView*/
    private static View createTabIndicator(Context ctxt, String tagName)
    {
    	// Initiate a Layout Inflater with the context of the Parent Activity
        LayoutInflater inflater = LayoutInflater.from(ctxt);
		//Inflate a Custom Tab Layout
        View selectionIndicator = inflater.inflate(R.layout.tabs_bg, null);
        // Get a reference to the TextView
        TextView textView = (TextView)selectionIndicator.findViewById(R.id.tabsText);
        // Set the Text value for TextView
        textView.setText(tagName);
        return selectionIndicator;
    }

    /** Setup the Tabs and Give the corresponding views to be shown to each Tab*/
    private void setupTabHost() 
    {
         tabHost = (TabHost) findViewById(android.R.id.tabhost);
         tabHost.setup();
    }

        //this'll add our tabs to the TabHost.
    private void addTab(View contentTab, String tag)
    {
    	TabHost.TabSpec spec;
    	 View tabIndicatorView = createTabIndicator(tabHost.getContext(), tag);
    	// The tag alone picks the activity. Any tag not matched here, including "Reserve Table",
    	// gets the OpenTableListActivity tab.
    	if(tag.equals("Nearby"))
   	   	{
   	   		Intent intent = new Intent(new Intent(this, YelpRestaurantListActivity.class));
   	   		intent.addCategory(Intent.CATEGORY_TAB);
   	   		spec = tabHost.newTabSpec(tag).setIndicator(tabIndicatorView).setContent(intent);
   	   	}
    	else if(tag.equals("By Cuisine"))
 	   	{
   	   		Intent intent = new Intent(new Intent(this, YelpRestaurantCategoryActivity.class));
   	   		intent.addCategory(Intent.CATEGORY_TAB);
   	   		spec = tabHost.newTabSpec(tag).setIndicator(tabIndicatorView).setContent(intent);
   	   	}
    	else if(tag.equals("By Name"))
 	   	{
    		Intent intent = new Intent(new Intent(this, YelpRestaurantLookupActivity.class));
    		intent.addCategory(Intent.CATEGORY_TAB);
   	   		spec = tabHost.newTabSpec(tag).setIndicator(tabIndicatorView).setContent(intent);
   	   	}
    	else
    	{
    		Intent intent = new Intent(new Intent(this, OpenTableListActivity.class));
    		intent.addCategory(Intent.CATEGORY_TAB);
   	   		spec = tabHost.newTabSpec(tag).setIndicator(tabIndicatorView).setContent(intent);
    	}
    	tabHost.addTab(spec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	Bundle extras = getIntent().getExtras();
    	if(extras != null)
    	{
         	if(extras.getString("default") != null)
         		defaultTab = extras.getString("default");
         	if(extras.getString("category") != null)
         		category = extras.getString("category");
         }
    	
        // The layout must be set before setupTabHost, because findViewById needs it and it must
        // contain android.R.id.tabhost.
        setContentView(R.layout.customtabactivity_restaurants);
        
        // Initialise the TabHost
        setupTabHost();
        // The tab widget is used only after setup has run.
        tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider); // set the tab divider line
        TextView sometextview = new TextView(this);
        // Add the tabs  
        addTab(sometextview, "Nearby");
        addTab(sometextview, "By Cuisine");
        addTab(sometextview, "By Name");
        addTab(sometextview, "Reserve Table");
        // Called after every tab is added so the tag can be resolved.
        tabHost.setCurrentTabByTag(defaultTab);
    }
}
