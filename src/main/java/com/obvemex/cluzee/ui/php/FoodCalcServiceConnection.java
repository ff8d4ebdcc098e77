/*
 * Keeps PhpFoodCalcActivity.cluzeeService in step with the binding: it is set from the binder on
 * connect and cleared to null on disconnect, so readers must handle null before connection and
 * after loss.
 */
package com.obvemex.cluzee.ui.php;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class FoodCalcServiceConnection implements ServiceConnection {
	final PhpFoodCalcActivity activity;

	FoodCalcServiceConnection(final PhpFoodCalcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(final ComponentName name,
			final IBinder service) {
		// Only a CluzeeServiceBinder passes this cast.
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		activity.cluzeeService = null;
	}
}
