/*
 * Mirrors BriefServiceConnection for CopyOfDailyBriefActivity: on connect it stores the service
 * obtained through the CluzeeServiceBinder in the activity's cluzeeService, and on disconnect it
 * clears that field to null.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class CopyBriefServiceConnection implements ServiceConnection {
	final CopyOfDailyBriefActivity activity;

	CopyBriefServiceConnection(CopyOfDailyBriefActivity activity) {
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
