/*
 * Shows a TabHost taken from the layout, with three tabs whose indicators are inflated from
 * tabs_bg. initTabHost must run first, because addTab reads tabHost and a TabHost found in a
 * layout needs setup before tabs are added. Each tab's content is a new empty TextView handed to
 * CustomTabContentFactory.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class CustomTabActivity extends Activity {
	
	private TabHost tabHost;
	
	private static View createTabView(final Context context, final String text) {
	    View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	    // The tabs_bg layout must contain a TextView with id tabsText, or the cast or setText
	    // fails.
	    TextView tv = (TextView) view.findViewById(R.id.tabsText);
	    tv.setText(text);
	    return view;
	}	
	
	private void initTabHost() {
	     tabHost = (TabHost)findViewById(android.R.id.tabhost);	     
	     tabHost.setup();
	} 
	
	private void addTab(View contentView, String label)	{
	    View view = createTabView(tabHost.getContext(), label);	    
	    // The label serves as both the tab's tag and its indicator text.
	    TabHost.TabSpec tabSpec = tabHost.newTabSpec(label).setIndicator(view).setContent(new CustomTabContentFactory (this, contentView));
	    tabHost.addTab(tabSpec);
	}	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customtabactivity);
        
    	initTabHost();
    	tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
    	addTab((View) new TextView(this), "Tab 1");
    	addTab((View) new TextView(this), "Tab 2");
    	addTab((View) new TextView(this), "Tab 3");
        
    }

}
