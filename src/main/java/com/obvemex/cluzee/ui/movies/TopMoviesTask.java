package com.obvemex.cluzee.ui.movies;

import android.os.AsyncTask;

/**
 * Binds the service off the UI thread.
 */
class TopMoviesTask extends AsyncTask< String, Void, String > {
  TopMoviesTask( MovieActivity activity ) {
    super();
    this.activity = activity;
  }

  /**
   * Always returns null, so showResult receives null.
   */
  protected String fetchTopMovies( String... arguments ) {
    activity.bindCluzeeService();
    return null;
  }

  /**
   * No post-execution work is done.
   */
  protected void showResult( String result ) {
  }

  // The system calls this to perform work in a worker thread and delivers it the parameters given to AsyncTask.execute()
  @Override
  protected String doInBackground( String... arguments ) {
    return fetchTopMovies( arguments );
  }

  // The system calls this to perform work in the UI thread and delivers the result from doInBackground()
  @Override
  protected void onPostExecute( String result ) {
    showResult( result );
  }

  private final MovieActivity activity;
}
