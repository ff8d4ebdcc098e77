package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

/**
 * Records the tapped row, which the add action reads, then shows the action popup anchored at it.
 */
class RecentFoodItemClickListener implements AdapterView.OnItemClickListener {
	final PhpRecentFoodActivity activity;
	private final l actionPopup;

	RecentFoodItemClickListener(final PhpRecentFoodActivity activity, final l popup) {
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
