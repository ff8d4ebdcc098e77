package com.obvemex.cluzee.ui.misc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

/**
 * Stores the bound service in the activity so its click handler can use it.
 */
class CluzeeServiceConnection implements ServiceConnection {
	final CluzeeServiceTestClient1 activity;
	
	CluzeeServiceConnection( CluzeeServiceTestClient1 activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className,
			IBinder service) {
		// This is called when the connection with the service has been
		// established; the binder gives direct access to the service.
		activity.service = ((CluzeeServiceBinder) service).getService();
		// Toasts on connect only; a lost connection just clears the field.
		Toast.makeText (activity, "Connected", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		// This is called when the connection with the service has been
		// unexpectedly lost.
		activity.service = null;

	}
}
