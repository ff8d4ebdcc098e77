/*
 * Tabbed settings screen with four tabs under a header reading Cluzee Settings, each tab hosting a
 * separate settings activity. onCreate inflates the layout and prepares the TabHost through
 * initTabHost, then calls addTab once per tab. addTab picks the activity to host from the tab's
 * tag and uses the same tag as the indicator text through createTabIndicator. changeLocation opens
 * a history dialog with the location fields and a config loader bound to this activity.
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

public class CluzeeSettings  extends TabActivity
{
	  private TabHost tabHost;
	  String locationName = "";
	  String locationCode = "";
	  double latitude = 0;
	  double longitude = 0;

	  /**
	   * Inflates the custom tab layout with no parent and puts the text into its tabsText view.
	   * Each call builds a fresh view, because a view can belong to only one tab.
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
		  
		  // A TabHost found by id needs setup() before tabs are added. This must also run before
		  // any addTab call, since addTab reads tabHost, which is null until here.
		  tabHost.setup();
	  }

	  private void addTab(View labelView, String tag) 
	  {
		  View tabIndicator = createTabIndicator(tabHost.getContext(), tag);
		
		
		  TabHost.TabSpec theTabSpec;
		    
		  // The tag chooses the hosted activity. Any tag other than Voice, Social or Personal
		  // Radio falls through to the Misc settings activity.
		  if (tag.equals("Voice"))
		  {
			  Intent i = new Intent(new Intent(this,VoiceSettingsActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  // The tag is also the TabSpec id, and each of the four tags passed in onCreate is
			  // distinct.
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));  
		  }
		  else if(tag.equals("Social"))
		  {
			  Intent i = new Intent(new Intent(this,SocialSettingsActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  }
		  else if(tag.equals("Personal Radio"))
		  {
			  Intent i = new Intent(new Intent(this,PRSettingsActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  }
		  else /* Misc */
		  {
			  Intent i = new Intent(new Intent(this,MiscSettingsActivity.class));
			  i.addCategory(Intent.CATEGORY_TAB);
			  theTabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  }
		    
		    
		  
		  tabHost.addTab(theTabSpec);
	  }
	  	
	  /**
	   * Replaces only spaces with %20 and copies every other character unchanged, so "New York,
	   * NY" becomes "New%20York,%20NY". A null argument throws at toCharArray.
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

	@Override
	  protected void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.customtabactivity_profile);

	    TextView theHeader = (TextView)findViewById(R.id.header);
	    
	    theHeader.setText("Cluzee Settings"); 
	    
	    initTabHost();
	    
	    TabWidget tw = tabHost.getTabWidget();
	    tw.setDividerDrawable(R.drawable.tab_divider);
	    
	    TextView voiceLabel = new TextView(this);
        // Tabs appear in the order addTab is called, so Voice is first and Misc is last.
        addTab(voiceLabel,"Voice");	    

        TextView socialLabel = new TextView(this);
        addTab(socialLabel,"Social");
	    
        TextView prLabel = new TextView(this);
        addTab(prLabel,"Personal Radio");
	    
        TextView miscLabel = new TextView(this);
        addTab(miscLabel,"Misc");
	    
	  }
	
	public void onSearchClick(View v)
	{
	}
	
	public void changeLocation(View v)
	{
		// The dialog gets locationName and locationCode, which start as empty strings, along with
		// a config loader bound to this activity.
		new HistoryDialog(this,locationName,locationCode,new CluzeeConfigLoader(this)).show();
		
	}
	
		
}
