/*
 * Builds each movie list row. It reuses the recycled row view or inflates the movierow layout,
 * then fills in the title, description and poster from the movie at that position.
 */
package com.obvemex.cluzee.ui.movies;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

class MovieRowAdapter extends ArrayAdapter<MovieItem> {

	final MoviesTopTenActivity activity;
	private ArrayList<MovieItem> movies;
	
	public MovieRowAdapter(MoviesTopTenActivity activity, Context context,
			int textViewResourceId, ArrayList objects) {
		super(context, textViewResourceId, objects);
		
		this.activity = activity;
		this.movies = objects;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// Android passes a null convertView when no row is free for reuse, so a new row is
		// inflated only then.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater)
				activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			v = vi.inflate(R.layout.movierow, null);
		}
		
		MovieItem item = movies.get(position);
		
		// A null entry returns the row as inflated or recycled, with its fields left as they were.
		if (item != null) {
			TextView topTextView = (TextView) v.findViewById(R.id.toptext);
            TextView bottomTextView = (TextView) v.findViewById(R.id.bottomtext);
            
            if (topTextView != null) {
            	topTextView.setText(item.getTitle());
            }
                       
            if (bottomTextView != null) {
            	bottomTextView.setText(item.getDescription());
            }
		
            // Load poster image
            Context context = getContext();
            // The poster is fetched on the calling thread every time a row is bound, and every row
            // passes the same file name.
            Drawable imageDrawable = activity.loadPosterDrawable(context, item.getImageUrl(), "image.jpg");
            ImageView imageView = new ImageView(context);
            imageView = (ImageView) v.findViewById(R.id.icon);
            imageView.setImageDrawable(imageDrawable);
		}
		
		return v;
	}

}
