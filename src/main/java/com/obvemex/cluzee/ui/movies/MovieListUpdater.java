/*
 * Copies the activity's loaded movies into its list adapter, then dismisses the progress dialog
 * and refreshes the list; with no movies, only the dialog is dismissed.
 */
package com.obvemex.cluzee.ui.movies;

class MovieListUpdater implements Runnable {
	  MovieListUpdater(MoviesTopTenActivity activity) {
	    this.activity = activity;
	  }

	  @Override
	  public void run() {
		if(activity.m_movies != null && activity.m_movies.size() > 0) {
			activity.adapter.notifyDataSetChanged();
		    for(int i = 0 ; i < activity.m_movies.size() ; i++) {
		    	activity.adapter.add(activity.m_movies.get(i));
		    }
		}
		activity.m_ProgressDialog.dismiss();
		activity.adapter.notifyDataSetChanged();
	  }
	  
	  final MoviesTopTenActivity activity;
}
