/*
 * Forwards a click on a list item to RecipeActivity.openRecipe with the clicked position, and
 * ignores the view and row id.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class RecipeItemClickListener implements AdapterView.OnItemClickListener {

	final RecipeActivity activity;

	RecipeItemClickListener(RecipeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.openRecipe(position);
	}
}
