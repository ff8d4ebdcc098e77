/*
 * Builds its screen in code according to orientation. When the display is at least as tall as it
 * is wide it shows a three-tab TabHost, otherwise a text warning asking for portrait mode. The
 * first tab's content comes from FormTabContentFactory and the other two from
 * AboutTabContentFactory, each factory using this activity as the context for the views it
 * creates.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class DynTABSample extends Activity {
		
	
	private Display display;
	private int width;
	private int height;
	
	// Create TAB control
	private ViewGroup createTabHost() {
		// TabHost.setup finds its children by the fixed ids android.R.id.tabs and
		// android.R.id.tabcontent, so both views below must carry those ids and be added before
		// setup, and setup must come before any addTab.
		TabHost tabs = new TabHost(this);
		tabs.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	 
		// Create TABs
		TabWidget tabsTabWidget = new TabWidget(this);
		tabsTabWidget.setId(android.R.id.tabs);
		tabs.addView(tabsTabWidget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		// Create TAB content area
		FrameLayout contentTabWidget = new FrameLayout(this);
		contentTabWidget.setId(android.R.id.tabcontent);
		// TabHost lays out its children as a FrameLayout does, so this 65 pixel top padding keeps
		// the content from drawing under the tab strip.
		contentTabWidget.setPadding(0, 65, 0, 0);
		tabs.addView(contentTabWidget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		tabs.setup();
		
	    TabSpec tabSpecFormLayout = tabs.newTabSpec("TAB_TAG_1");	    
	    tabSpecFormLayout.setIndicator("Business");
	    tabSpecFormLayout.setContent(new FormTabContentFactory (this));
	    tabs.addTab(tabSpecFormLayout);
	    
	    TabSpec tabSpecTextLayout = tabs.newTabSpec("TAB_TAG_2");	    
	    tabSpecTextLayout.setIndicator("Restaurants");
	    tabSpecTextLayout.setContent(new AboutTabContentFactory (this));
	    tabs.addTab(tabSpecTextLayout);
	    
	    TabSpec tabSpecAboutLayout = tabs.newTabSpec("TAB_TAG_3");	    
	    tabSpecAboutLayout.setIndicator("Gas");
	    tabSpecAboutLayout.setContent(new AboutTabContentFactory (this));
	    tabs.addTab(tabSpecAboutLayout);
	    
	    // Add an icon to the third tab's indicator
	    ImageView imageCal = (ImageView) tabs.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
	    // Index 2 is the third indicator; whether it holds a view with id android.R.id.icon
	    // depends on the indicator layout, hence the null check.
	    if (imageCal != null) {
	        imageCal.setImageDrawable(getResources().getDrawable(R.drawable.icon));     
	    }
	    
		return tabs;
	}
	
	private View createPortraitWarningView() {
		TextView tv = new TextView(this);
		tv.setText("The interface is only available in PORTRAIT mode! " +
				   "Do the switch :-)");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(layoutParameters);
		return tv;
	}
 	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		display = getWindowManager().getDefaultDisplay(); 
		width = display.getWidth();
		height = display.getHeight();
        // A square display counts as portrait: 480 by 800 and 600 by 600 get the tabs, while 800
        // by 480 gets the warning.
        if (width <= height) {
        	setContentView(createTabHost());        		
        } else {
        	setContentView(createPortraitWarningView());
        }
 
    }
}
