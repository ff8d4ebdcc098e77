/*
 * Connects the bind started by bindCluzeeService to the activity: on connect it unwraps the
 * CluzeeServiceBinder into the activity's cluzeeService field, and on disconnect it sets that
 * field back to null.
 */
package com.obvemex.cluzee.ui.psm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class ActivityServiceConnection implements ServiceConnection {
	final CluzeeConvIntSampleActivity activity;

	ActivityServiceConnection(CluzeeConvIntSampleActivity ownerActivity) {
		activity = ownerActivity;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	public void onServiceDisconnected(ComponentName className) {
		activity.cluzeeService = null;
	}
}
