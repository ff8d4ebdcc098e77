/*
 * Loads the top-ten movie feed off the main thread. Back on the main thread, it wraps the
 * activity's movie list in a row adapter, shows the list and attaches a listener that opens each
 * movie's link.
 */
package com.obvemex.cluzee.ui.movies;

import android.os.AsyncTask;

import com.obvemex.cluzee.ui.R;

class MovieLoadTask extends AsyncTask<String, Void, String> {

	final MoviesTopTenActivity activity;
	
	MovieLoadTask(MoviesTopTenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected String doInBackground(String... params) {
		
		// Load feed
    	activity.loadTopTenFeed();
    	
    	if ((activity.m_ProgressDialog != null) && (activity.m_ProgressDialog.isShowing())) {
        	activity.m_ProgressDialog.dismiss();
        }
    	
		return null;
	}
	
	/**
	 * Runs on the main thread after doInBackground returns, so the list built by the feed load is
	 * complete; the null result is not used.
	 */
	protected void onPostExecute(String result) {
		activity.adapter = new MovieRowAdapter(activity, activity, R.layout.movierow,
				activity.m_movies);
		
		activity.setListAdapter(activity.adapter);
		activity.getListView().setOnItemClickListener(new MovieClickListener(this));
	}

}
