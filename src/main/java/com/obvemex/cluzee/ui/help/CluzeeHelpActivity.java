/*
 * Help screen built as a TabActivity with four tabs, each hosting a separate activity. onCreate
 * gets the TabHost, then adds the tabs in a fixed order, and addTab picks each tab's activity by
 * label. It also keeps a search query, location and coordinates. changeLocation opens a
 * HistoryDialog, and a LocationResultListener writes the looked-up latitude and longitude back
 * into these fields.
 */
package com.obvemex.cluzee.ui.help;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.R;

public class CluzeeHelpActivity extends TabActivity {
	
	//Search Members
	String searchQuery = "";
	/**
	 * The query and location start empty and are passed as they are into the history dialog.
	 */
	String searchLocation = "";
	/**
	 * Written by LocationResultListener only when a lookup returns a point, so they keep their old
	 * values otherwise.
	 */
	double latitude;
	double longitude;
	
	//Tabs
	private TabHost tabHost;	
	
	private static View createTabIndicator(
            Context context, String label) {
        
		// Each tab gets its own inflated indicator view with the label in tabsText.
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg_gas, null);
        TextView text = (TextView) view.findViewById(R.id.tabsText);
        text.setText(label);    

        return view;
    }
	
	/**
	 * Must run before any addTab, which reads tabHost. setup() is required for a TabHost found by
	 * id before tabs can be added.
	 */
	private void setupTabHost() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
    }
	
	private void addTab(View v, String strTab) {
		Intent intent = null;
		TabHost.TabSpec spec = null;
		
		// Built from the host's context so the indicator matches the tab widget it goes into.
		View hostIndicator = createTabIndicator(tabHost.getContext(), strTab);
		// The label string chooses the activity and is also the tab's tag.
		if(strTab.equals("About Me")) {
			intent = new Intent(new Intent(this, AboutMeActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(strTab).setIndicator(hostIndicator).setContent(
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		} else if (strTab.equals("Get Started")) {
			intent = new Intent(new Intent(this, GetStartedActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(strTab).setIndicator(hostIndicator).setContent(
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		} else if (strTab.equals("Voice Actions")) {
			intent = new Intent(new Intent(this, VoiceActionsActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(strTab).setIndicator(hostIndicator).setContent(
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}else { // Support
			intent = new Intent(new Intent(this, CluzeeSupportActivity.class));
			intent.addCategory(Intent.CATEGORY_TAB);
			spec = tabHost.newTabSpec(strTab).setIndicator(hostIndicator).setContent(
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));		
		}		
        // Tabs appear in the order of the addTab calls.
        tabHost.addTab(spec);
	}
	
	/**
	 * Replaces only spaces, one at a time with %20, and copies every other character unchanged.
	 * For example, "San Jose CA" becomes "San%20Jose%20CA". A null argument throws a
	 * NullPointerException.
	 */
	public String encodeSpaces(String searchString) {
		StringBuffer result = new StringBuffer();
		char[] searchArray = searchString.toCharArray();
		for(int i = 0; i < searchArray.length; i++){		
			if(searchArray[i] == ' '){
				result.append("%20");
			}else{
				result.append(searchArray[i]);
			}		
		}
		return result.toString();
	}
	
	public void changeLocation(View v) {		
	    // The listener holds this activity so the dialog's result can update its coordinates.
	    new HistoryDialog(this, searchQuery, searchLocation,
				new LocationResultListener(CluzeeHelpActivity.this)).show();
		
	}
	    
	    public void onSearchClick(View v) {
	    }
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout.customtabactivity_help);
                
        setupTabHost();
        // The divider is set before tabs are added so it shows between each pair of tabs.
        tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);     
        
        addTab(new TextView(this), "About Me");
        addTab(new TextView(this), "Get Started");
        addTab(new TextView(this), "Voice Actions");
        addTab(new TextView(this), "Support");
        
    } 

	public void onClick(View v) {		
	}

}
