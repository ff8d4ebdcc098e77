/*
 * Runs the activity's event search off the UI thread: onPreExecute shows a progress dialog,
 * doInBackground reads the search box and calls localBusinessSearch, and onPostExecute closes the
 * dialog once the search returns.
 */
package com.obvemex.cluzee.ui.local.events;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class LocalSearchTask extends AsyncTask<String, Void, Void> {

	final EventsCluzeeActivity activity;
	private final ProgressDialog progressDialog;

	LocalSearchTask(EventsCluzeeActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
	}

	/**
	 * Any arguments are ignored; the query always comes from the edit field.
	 */
	protected Void runSearch(String... args) {
		EditText edit = (EditText) activity.findViewById(R.id.edit);
		String searchString = edit.getText().toString();

		activity.localBusinessSearch(searchString);
		return null;
	}

	protected void dismissProgress(Void result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected Void doInBackground(String... args) {
		return runSearch(args);
	}

	@Override
	protected void onPostExecute(Void result) {
		dismissProgress(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("Working on your request...");
		progressDialog.show();
	}

}
