/*
 * Service connection for the search list that stores the bound Cluzee service in cluzeeService on
 * connect and clears it on disconnect, so callers must null-check it.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class SearchListServiceConnection implements ServiceConnection {
	final xADSearchListActivity activity;

	SearchListServiceConnection(xADSearchListActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		this.activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	public void onServiceDisconnected(ComponentName arg0) {
		this.activity.cluzeeService = null;
	}
}
