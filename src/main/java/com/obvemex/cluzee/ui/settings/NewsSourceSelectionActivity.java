/*
 * Tabbed screen for choosing feed sources, with News, Sports and Health tabs under a header
 * reading News Source Selection. Each tab hosts its own source activity. onCreate prepares the
 * TabHost through initTabHost and then adds the tabs in that order. addTab picks the hosted
 * activity from the tag and builds the indicator from the same text. changeLocation opens a
 * history dialog with the location fields and a listener bound to this activity.
 */
package com.obvemex.cluzee.ui.settings;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.R;

public class NewsSourceSelectionActivity extends TabActivity
{
	  private TabHost tabHost;
	  String locationName = "";
	  String locationCode = "";
	  double latitude = 0;
	  double longitude = 0;

	  /**
	   * Each call inflates a new indicator view with no parent, because a view can belong to only
	   * one tab.
	   */
	  private static View createTabIndicator(Context context, String text) 
	  {
	    View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg_gas, null);
	    TextView tv = (TextView) view.findViewById(R.id.tabsText);
	    tv.setText(text);
	    return view;
	  }

	  private void initTabHost()
	  {
		  tabHost = (TabHost) findViewById(android.R.id.tabhost);
		  
		  // Must run before addTab, because tabHost is null until here. A TabHost found by id also
		  // needs setup() before any tab is added.
		  tabHost.setup();
	  }

	  private void addTab(View labelView, String tag) 
	  {
		  View tabIndicator = createTabIndicator(tabHost.getContext(), tag);
		
		
		  TabHost.TabSpec theTabSpec;
		    
		  // Any tag other than News and Sports falls through to the Health source activity.
		  if (tag.equals("News"))
		  {
			  Intent i = new Intent(new Intent(this,NewsSourceActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  // The tag doubles as the TabSpec id, and each of the three tags passed in onCreate
			  // is distinct.
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));  
		  }
		  else if(tag.equals("Sports"))
		  {
			  Intent i = new Intent(new Intent(this,SportsSourceActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  }
		  else /* Health */
		  {
			  Intent i = new Intent(new Intent(this,HealthSourceActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  }
		    
		    
		  
		  tabHost.addTab(theTabSpec);
	  }
	  	
	  /**
	   * Only spaces are encoded. For example, "top news" becomes "top%20news", while characters
	   * such as & or ? pass through unchanged.
	   */
	  public String urlEncode(String original)
	  {
		StringBuffer sb = new StringBuffer();
		char source[] = original.toCharArray();

		for (int z = 0; z < source.length; z++)  
		{
			if (source[z] == ' ') 
			{
				sb.append("%20");
			} 
			else 
			{    
				sb.append(source[z]);    
			}
		}
		return sb.toString();
	}
		  
	public void onClick(View v) 
	{
	
		
	}

	  /** Called when the activity is first created. */
	  @Override
	  protected void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.customtabactivity_profile);

	    TextView theHeader = (TextView)findViewById(R.id.header);
	    
	    theHeader.setText("News Source Selection"); 
	    
	    initTabHost();
	    
	    TabWidget tw = tabHost.getTabWidget();
	    tw.setDividerDrawable(R.drawable.tab_divider);
	    
	    TextView profileTabLabel = new TextView(this);
        addTab(profileTabLabel,"News");
	    
        TextView addressesTabLabel = new TextView(this);
        addTab(addressesTabLabel,"Sports");
	    
        TextView creditCardsTabLabel = new TextView(this);
        addTab(creditCardsTabLabel,"Health");
	    
	  }
	
	public void onSearchClick(View v)
	{
	}
	
	public void changeLocation(View v)
	{
		// locationName and locationCode start as empty strings and are passed on as they are.
		new HistoryDialog(this,locationName,locationCode,new NewsSourceSelectionListener(this)).show();
		
	}
	
		
}
