/*
 * Links the activity to the Cluzee service: on connect it stores the service from the binder in
 * both cluzeeService and s, and on disconnect it nulls both.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class CluzeeServiceConnection implements ServiceConnection {
	final CluzeeBaseActivity activity;

	CluzeeServiceConnection(CluzeeBaseActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		// Throws ClassCastException if the binder is not a CluzeeServiceBinder.
		this.activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
		this.activity.s = this.activity.cluzeeService;
	}

	public void onServiceDisconnected(ComponentName arg0) {
		this.activity.cluzeeService = null;
		this.activity.s = null;
	}
}
