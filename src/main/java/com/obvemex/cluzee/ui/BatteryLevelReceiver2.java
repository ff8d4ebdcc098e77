/*
 * One-shot broadcast receiver that turns a battery broadcast's level and scale extras into a
 * percentage and shows it in a toast.
 */
package com.obvemex.cluzee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class BatteryLevelReceiver2 extends BroadcastReceiver {
	final CluzeeBaseActivity activity;

	BatteryLevelReceiver2(CluzeeBaseActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		// Unregisters first, so only the first broadcast after registration is shown.
		context.unregisterReceiver(this);
		int rawlevel = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);
		int level = -1;
		// Stays -1 when an extra is missing or scale is zero; e.g. level 45 and scale 50 give
		// 45*100/50 = 90, with integer division dropping any fraction.
		if ((rawlevel >= 0) && (scale > 0))
			level = rawlevel * 100 / scale;
		Toast.makeText(this.activity.getApplicationContext(), "Battery level: " + level + "%", Toast.LENGTH_LONG)
				.show();
	}
}
