/*
 * Only choice 0 acts: it adds the recent food at activity.position to the diary; all other values
 * are ignored.
 */
package com.obvemex.cluzee.ui.php;

import net.londatiga.android.o;

class RecentFoodActionListener implements o {
	final PhpRecentFoodActivity activity;

	RecentFoodActionListener(final PhpRecentFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(final int pos) {
		if (pos == 0) {
			// Add
			activity.addToDiary(activity.position);
			return;
		} else {
			return;
		}
	}
}
