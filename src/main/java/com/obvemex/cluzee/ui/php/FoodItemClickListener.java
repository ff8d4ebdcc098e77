/*
 * Forwards the tapped row's position to PhpFrequentFoodActivity.openFoodCalc, which interprets it.
 * The view and id are ignored.
 */
package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the nutrition screen of the tapped search result.
 */
class FoodItemClickListener implements AdapterView.OnItemClickListener {
	final PhpFrequentFoodActivity activity;

	FoodItemClickListener(final PhpFrequentFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View view,
			final int position, final long arg3) {
		activity.openFoodCalc(position);
	}
}
