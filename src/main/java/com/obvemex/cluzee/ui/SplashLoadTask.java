/*
 * Keeps the splash screen up for three seconds on a background thread and binds the Cluzee service
 * from that thread. Then, on the UI thread, it starts CluzeeHomeActivity and finishes the splash
 * screen.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.os.AsyncTask;

class SplashLoadTask extends AsyncTask<String, Void, String> {

	final SplashScreen screen;
	
	SplashLoadTask(SplashScreen screen) {
		this.screen = screen;
	}
	
	@Override
	protected String doInBackground(String... params) {
	    try {
	        Thread.sleep(3000);                
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	    
		this.screen.bindCluzeeService();
		
		return null;
	}

	@Override
	protected void onPostExecute(String initResult) {
		// Open the home activity.
		Intent searchActivity = new Intent(screen.getApplicationContext(), CluzeeHomeActivity.class);
		this.screen.startActivity(searchActivity);
		
		// Kill our activity
		this.screen.finish();
	}
}
