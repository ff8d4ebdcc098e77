package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

/*
 * Personal Radio Settings
 */
public class PRSettingsActivity  extends Activity
{
	/* All the settings that can be set by the user */
	String[] channelOptions = {"Channel Selection", "Channel Order", "Channel Sources", "Stocks Portfolio Builder"}; 
	/* Every option starts out enabled */
	boolean[] enabledFlags = {true, true, true, true, true};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.pr2_settings1);
	    
		  final ListView lv = (ListView) findViewById(R.id.list1);
		  lv.setAdapter(new PRSettingsListAdapter(this,channelOptions)); 
		  lv.setOnItemClickListener(new PRItemClickListener(this));
	}
	  
	  
}
