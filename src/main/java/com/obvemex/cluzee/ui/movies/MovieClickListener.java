/*
 * Opens the tapped movie's link in whichever app handles a view intent for it, finding the movie
 * by its list position in the activity's movie list.
 */
package com.obvemex.cluzee.ui.movies;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class MovieClickListener implements AdapterView.OnItemClickListener {

	final MovieLoadTask task;
	
	MovieClickListener(MovieLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		MovieItem movie = (MovieItem) task.activity.m_movies.get(position);
		String movieLink = movie.getLink();
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movieLink));
	    task.activity.startActivity(intent);
	}

}
