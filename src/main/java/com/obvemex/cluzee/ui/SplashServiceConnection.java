/*
 * On connect, sets SplashScreen.cluzeeService to the service from the bound CluzeeServiceBinder,
 * and on disconnect sets it back to null; the cast throws for any other binder type.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class SplashServiceConnection implements ServiceConnection {

	final SplashScreen screen;
	
	SplashServiceConnection(SplashScreen screen) {
		this.screen = screen;
	}
	
	public void onServiceConnected(ComponentName name, IBinder service) {
		this.screen.cluzeeService = ((CluzeeServiceBinder)service).getService();
	}

	public void onServiceDisconnected(ComponentName name) {
		this.screen.cluzeeService = null;
	}
}
