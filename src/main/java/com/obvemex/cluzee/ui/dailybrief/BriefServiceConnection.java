/*
 * Keeps DailyBriefActivity.cluzeeService in step with the binding: it holds the binder's service
 * after connection and null after a disconnect, so the activity checks it for null before each
 * use.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class BriefServiceConnection implements ServiceConnection {
	final DailyBriefActivity activity;

	BriefServiceConnection(DailyBriefActivity activity) {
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
