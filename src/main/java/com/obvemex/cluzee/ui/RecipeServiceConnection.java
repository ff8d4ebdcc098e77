/*
 * On connect, stores the service from the bound CluzeeServiceBinder in
 * RecipeActivity.cluzeeService, and on disconnect sets that field back to null, so code that reads
 * the field must allow for null.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class RecipeServiceConnection implements ServiceConnection {

	final RecipeActivity activity;

	RecipeServiceConnection(RecipeActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.cluzeeService = ((CluzeeServiceBinder) service).getService();
	}

	public void onServiceDisconnected(ComponentName name) {
		activity.cluzeeService = null;
	}
}
