/*
 * Shows the battery level once as a long toast for the home activity, then stops listening.
 */
package com.obvemex.cluzee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class BatteryLevelReceiver extends BroadcastReceiver {
	final CluzeeHomeActivity activity;
	
	BatteryLevelReceiver(final CluzeeHomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Unregistering on the first delivery makes this a one-shot reading. It must run on the
		// context the receiver was registered with, or unregisterReceiver throws.
		context.unregisterReceiver(this);
		int rawlevel = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);
		int level = -1;
		if (rawlevel >= 0 && scale > 0) {
			// Integer division gives a whole percentage; for example, level 37 with scale 50 gives
			// 74. A missing or bad extra leaves -1, which shows as "-1%".
			level = (rawlevel * 100) / scale;
		}
		Toast.makeText(activity.getApplicationContext(), "Battery level: " + level + "%", Toast.LENGTH_LONG).show();
	}
}
