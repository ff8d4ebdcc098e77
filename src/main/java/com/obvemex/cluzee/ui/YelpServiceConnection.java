/*
 * Keeps the search activity's cluzeeService in step with the service binding. The service is taken
 * from the binder on connect and set to null on disconnect, and YelpSearchTask checks it for null
 * before speaking.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class YelpServiceConnection implements ServiceConnection {

	final YelpSearchListActivity activity;



	YelpServiceConnection(YelpSearchListActivity activity) {
        super();			
		this.activity = activity;
	}	
	
	public void onServiceConnected(ComponentName arg0, IBinder binder) {
		activity.cluzeeService = ( (CluzeeServiceBinder) binder).getService();
	}

	public void onServiceDisconnected(ComponentName arg0) {
		activity.cluzeeService = null;
	}

}
