/*
 * Asks the activity to bind its service on a background thread, then on the UI thread prepares and
 * starts the service if a connection has already set it.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Arrays;

public class FeedItem extends AsyncTask {
	final CluzeeBaseActivity activity;
	public Context context;

	public FeedItem(CluzeeBaseActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Copies the untyped arguments into a String array; a non-String argument would throw
		// ArrayStoreException.
		return bindServiceInBackground(Arrays.copyOf(arg0, arg0.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		onBindingFinished((String) result);
	}

	protected String bindServiceInBackground(String... params) {
		this.activity.doBindService();
		return null;
	}

	protected void onBindingFinished(String params) {
		// If no connection has set cluzeeService by now, nothing is prepared or started.
		if (this.activity.cluzeeService != null) {
			this.activity.cluzeeService.prepare();
			this.activity.cluzeeService.start();
		}
	}
}
