/*
 * Hands the service from the bound binder to GKBuddyAnswerActivity when the connection comes up,
 * and clears it on disconnect so the activity's null checks stop speech calls; the binder must be
 * a CluzeeServiceBinder.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class AnswerServiceConnection implements ServiceConnection {

	final GKBuddyAnswerActivity activity;

	AnswerServiceConnection(GKBuddyAnswerActivity gkBuddyAnswerActivity) {
		activity = gkBuddyAnswerActivity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		activity.service = ((CluzeeServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.service = null;

	}

}
