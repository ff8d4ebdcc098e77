/*
 * Saves the tapped position on the food list activity, then calls show on actionPopup with the
 * tapped view; the food action listener uses that saved position to pick the id.
 */
package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class CustomFoodItemClickListener implements AdapterView.OnItemClickListener {
	final PhpCustomFoodListActivity activity;
	private final l actionPopup;

	CustomFoodItemClickListener(final PhpCustomFoodListActivity activity,
			final l popup) {
		this.activity = activity;
		actionPopup = popup;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View view,
			final int position, final long arg3) {
		activity.position = position;
		actionPopup.show(view);
	}
}
