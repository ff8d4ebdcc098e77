package com.obvemex.cluzee.ui.local.parking;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

/**
 * Keeps the activity's cluzeeService field in step with the binding; it is null whenever the
 * service is not connected.
 */
class AprServiceConnection implements ServiceConnection {

	final YelpSearchAPRListActivity activity;

	AprServiceConnection(YelpSearchAPRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// called when the connection is made
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// received when the service unexpectedly disconnects -- its process
		// crashed
		activity.cluzeeService = null;
	}
}
