package com.obvemex.cluzee.ui;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reads the new-movies feed in the background into the activity's title-to-id map and title list.
 */
class MovieIndexTask extends AsyncTask<String, Void, String> {

	final Context context;
	final CluzeeBaseActivity activity;

	MovieIndexTask(Context context, CluzeeBaseActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		// This runs off the main thread, so the UI should not read these fields before the task
		// ends. prepareIndex must fill movieList before it is copied.
		activity.movieMap = activity.prepareIndex();
		activity.MOVIES = activity.movieList.toArray(new String[0]);
		return null;
	}
}
