package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Opens the Yelp site when the "Powered by Yelp" logo row of a result list is tapped.
 */
public class YelpAttributionClickListener implements View.OnClickListener {

	final ArrayAdapter<?> adapter;

	public YelpAttributionClickListener(ArrayAdapter<?> adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.yelp.com"));
		// The adapter's context may not be an activity, and starting an activity from such a
		// context without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.getContext().startActivity(intent);
	}
}
