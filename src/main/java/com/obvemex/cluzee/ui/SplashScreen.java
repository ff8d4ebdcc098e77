/*
 * Start-up screen that warns when no network is connected, relaxes StrictMode and runs
 * SplashLoadTask. bindCluzeeService binds CluzeeService through a SplashServiceConnection and
 * records this in serviceBound, which onDestroy checks to decide whether to unbind.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

/*
 * Splash screen shown at start-up.
 */
public class SplashScreen extends Activity {

	boolean serviceBound = false;

	CluzeeService cluzeeService;

	private ServiceConnection serviceConnection = new SplashServiceConnection(
			this);

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false both when there is no active network and when one exists but is not yet
		// connected.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	void bindCluzeeService() {

		bindService(new Intent(this, CluzeeService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
		// Set right after the bind request so onDestroy knows to call unbindService.
		serviceBound = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cluzeesplash);

		// The warning is informational only; start-up continues without a network.
		if (!isNetworkAvailable()) {
			Toast.makeText(
					this,
					"I cannot find any network connectivity. I may not be able to provide all the services",
					Toast.LENGTH_LONG).show();
		}
		
		// Relax StrictMode so that work may run on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		// permitAll lifts all thread-policy checks, so network or disk access on the main thread
		// is no longer flagged from here on.
		StrictMode.setThreadPolicy(policy); 

		new SplashLoadTask(this).execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unbind the Cluzee service if it was bound
		if (serviceBound) {
			unbindService(serviceConnection);
		}
	}
}
