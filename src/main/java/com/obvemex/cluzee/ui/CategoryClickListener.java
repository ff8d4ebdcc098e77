/*
 * Opens the restaurant search list for the tapped category, passing hidecontrols as "false".
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final xADRestaurantCategoryActivity activity;

	CategoryClickListener(xADRestaurantCategoryActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(view.getContext(), xADRestaurantSearchListActivity.class);
		// Position indexes the static categories array directly, so the list rows must follow its
		// order; "Thai" becomes "Thai%20restaurant", the space already URL-encoded.
		intent.putExtra("category", xADRestaurantCategoryActivity.categories[position] + "%20restaurant");
		intent.putExtra("hidecontrols", "false");
		this.activity.startActivity(intent);
	}
}
