/*
 * Keeps YelpGasStationsListActivity.service in step with the bound app service. The binder's
 * service is stored on connect and the field is set to null on disconnect. That is why onPause,
 * onDestroy and the greeting step all test it for null before use.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class ListServiceConnection implements ServiceConnection {
	final YelpGasStationsListActivity activity;

	ListServiceConnection(YelpGasStationsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName arg0, IBinder arg1) {
		// The binder must be the app's CluzeeServiceBinder, otherwise this cast throws.
		CluzeeServiceBinder binder = (CluzeeServiceBinder) arg1;
		activity.service = binder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		activity.service = null;
	}
}
