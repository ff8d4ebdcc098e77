package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class DealsServiceConnection implements ServiceConnection {

	final DailyDealsActivity activity;

	/**
	 * The activity receives the service when the binding connects.
	 */
	DealsServiceConnection(DailyDealsActivity aActivity)
	{
		activity = aActivity;
	}
	@Override
	public void onServiceConnected(ComponentName cName, IBinder service) {

		// Keep the bound service so the activity can use it
		activity.speechService = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

		// This is called when the connection with the service has been
		// unexpectedly disconnected.
		activity.speechService = null;
	}


}
