package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

/**
 * Every row tap shows the same action popup anchored at the tapped row; the row position is not
 * stored.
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
		actionPopup.show(view);
	}
}
