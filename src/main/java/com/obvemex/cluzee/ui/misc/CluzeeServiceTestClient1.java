/*
 * Lets a user hear CluzeeService speak a fixed phrase in a stored voice. On creation it maps the
 * voice index saved in the voicechoice preferences to a voice name, starts binding to the service
 * and attaches an empty list adapter to the layout's list. CluzeeServiceConnection sets the
 * service field once the bind completes and clears it if the connection drops, and showServiceData
 * speaks only while that field is set. The binding is released in onDestroy.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

public class CluzeeServiceTestClient1 extends Activity {

	final String prefsName = "voicechoice";
	final String prefIndexKey = "voicechoiceidx";
	
	/**
	 * Stays "default" when no index has been stored.
	 */
	String voiceName = "default";
	CluzeeService service;
	private ArrayAdapter<String> listAdapter;
	private ArrayList<String> listItems;
	
	private ServiceConnection serviceConnection = new CluzeeServiceConnection (this);
	
	void bindToService() {
		Intent intent = new Intent (this, CluzeeService.class);
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cluzeeservicetestclient);
        
        SharedPreferences prefs = getSharedPreferences(prefsName, 0);
        if( prefs.contains(prefIndexKey)) {
	        // Index 0 through 3 picks a named voice; any other value, such as 7 or -1, falls
	        // through to "ukenglishmale".
	        int voiceId = prefs.getInt(prefIndexKey, 0);
	        if(voiceId == 0) {
	        	voiceName = "default";	      
	        } else if(voiceId == 1) {
	        	voiceName = "usenglishfemale";
	        } else if(voiceId == 2) {
	        	voiceName = "usenglishmale";
	        } else if(voiceId == 3) {
	        	voiceName = "ukenglishfemale";	        	
	        } else {
	        	voiceName = "ukenglishmale";	        	
	        }	        
        }
        
        bindToService();
        
        listItems = new ArrayList<String>();
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems);
  
		final ListView lv = (ListView)findViewById(R.id.list);
		lv.setAdapter(listAdapter);
        
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	unbindService (serviceConnection);
    }
    
    public void showServiceData (View view) {
		// A tap before the bind completes, or after a disconnect, does nothing.
		if( service != null ) { 
			service.speakWithVoice("Test Cluzee Service for Test Client 1", voiceName);
		}		
	}	

}
