/*
 * Keeps PhpAddCaloriesActivity.service in step with the binding: it is set from the binder on
 * connect and set back to null on disconnect, so any reader must expect null before connection and
 * after loss.
 */
package com.obvemex.cluzee.ui.php;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class AddCaloriesServiceConnection implements ServiceConnection {
	final PhpAddCaloriesActivity activity;

	AddCaloriesServiceConnection(final PhpAddCaloriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(final ComponentName className,
			final IBinder binder) {
		// The cast holds only for binders of type CluzeeServiceBinder; any other binder throws
		// ClassCastException here.
		activity.service = ((CluzeeServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName arg0) {
		activity.service = null;
	}
}
