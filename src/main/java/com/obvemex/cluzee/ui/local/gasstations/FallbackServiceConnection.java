/*
 * Keeps the xAD activity's cluzeeService field in step with the binding. It is set from the app
 * binder on connect and cleared to null on disconnect, so any code reading the field has to test
 * it for null.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class FallbackServiceConnection implements ServiceConnection {

	final xADGasStationsListActivity activity;
	
	FallbackServiceConnection (xADGasStationsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		activity.cluzeeService = ((CluzeeServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		activity.cluzeeService = null;
	}
}
