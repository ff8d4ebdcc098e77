/*
 * Gives GKBuddyCluzeeActivity the bound service on connect and clears it on disconnect; on connect
 * it also speaks the activity's errorMessage in the default voice when the activity was opened
 * with errorCommand "error".
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class CluzeeServiceConnection implements ServiceConnection {

	final GKBuddyCluzeeActivity activity;

	 CluzeeServiceConnection(GKBuddyCluzeeActivity gkBuddyCluzeeActivity) {
		activity = gkBuddyCluzeeActivity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		activity.service = ((CluzeeServiceBinder) binder).getService();
		// errorMessage is filled in onCreate, which finishes before this callback runs.
		if ((activity.service != null) && (activity.errorCommand.equalsIgnoreCase("error"))) {
			activity.service.speakWithVoice(activity.errorMessage, "default");
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.service = null;
	}
}
