/*
 * One-shot receiver that unregisters itself on its first broadcast, turns the battery extras into
 * a percentage and shows it in a long toast.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class BatteryLevelReceiver extends BroadcastReceiver {
	final CluzeeHandsfreeTrigger trigger;
	BatteryLevelReceiver(CluzeeHandsfreeTrigger trigger) {
		this.trigger = trigger;
	}

	@Override
	public void onReceive(Context connection, Intent intent) {
		// Unregistering first means later broadcasts reach no receiver until it is registered
		// again.
		connection.unregisterReceiver(this);
		int rawlevel = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);
		int level = -1;
		// With a raw level of 50 and a scale of 200, the toast reads 25%. If either extra is
		// missing, it reads -1%.
		if (rawlevel >= 0 && scale > 0) {
			level = (rawlevel * 100) / scale;
		}
		Toast.makeText(trigger.getApplicationContext(), "Battery level: "+level+"%",
				Toast.LENGTH_LONG).show();
	}
}
