/*
 * Keeps activity.cluzeeService in step with the service binding. It is set from the
 * CluzeeServiceBinder on connect and cleared to null on disconnect, so any code that uses it must
 * check for null first.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class TrackerServiceConnection implements ServiceConnection {
	final PackageTrackerActivity activity;
	
	TrackerServiceConnection(final PackageTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(final ComponentName className,
			final IBinder service) {
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName arg0) {
		activity.cluzeeService = null;
	}

}
