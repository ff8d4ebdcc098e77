/*
 * Writes WorldWeatherViewActivity's service field when the bound service connects, and clears it
 * to null on disconnect. The activity therefore sees null after the connection drops.
 */
package com.obvemex.cluzee.ui.weather;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class WorldWeatherConnection implements ServiceConnection {
	final WorldWeatherViewActivity activity;

	WorldWeatherConnection(WorldWeatherViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		activity.service = ((CluzeeServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		activity.service = null;
	}
};
