/*
 * Keeps the list activity's cluzeeService in step with the binding: set from the binder on connect
 * and cleared to null on disconnect, which the activity's null checks depend on.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class TaxiServiceConnection2 implements ServiceConnection{
	final YelpTaxiListActivity activity;
	
	TaxiServiceConnection2(YelpTaxiListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.cluzeeService = null;
	}
}
