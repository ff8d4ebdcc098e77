/*
 * Keeps PhpExerciseTracker.service in step with the binding: it is set from the binder on connect
 * and cleared to null on disconnect, so readers must handle null before connection and after loss.
 */
package com.obvemex.cluzee.ui.php;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class ExerciseTrackerServiceConnection implements ServiceConnection {
	final PhpExerciseTracker tracker;

	ExerciseTrackerServiceConnection(final PhpExerciseTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onServiceConnected(final ComponentName arg0,
			final IBinder binder) {
		// The binder must be a CluzeeServiceBinder for this cast to succeed.
		tracker.service = ((CluzeeServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName arg0) {
		tracker.service = null;
	}
}
