/*
 * Sets PhpFrequentFoodActivity's service field when the binding connects and clears it when the
 * binding drops.
 */
package com.obvemex.cluzee.ui.php;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class CluzeeServiceConnection implements ServiceConnection {
	final PhpFrequentFoodActivity activity;

	CluzeeServiceConnection(final PhpFrequentFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(final ComponentName name,
			final IBinder service) {
		// The binder must be a CluzeeServiceBinder, or the cast throws.
		activity.service = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		// Once the service is gone, readers of activity.service see null.
		activity.service = null;
	}
}
