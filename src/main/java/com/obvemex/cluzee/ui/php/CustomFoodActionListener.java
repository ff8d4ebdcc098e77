/*
 * Applies choice 0 (add to diary) or 1 (delete, then notify the activity's adapter and redraw the
 * list) to the food id at activity.position; other values are ignored.
 */
package com.obvemex.cluzee.ui.php;

import net.londatiga.android.o;

class CustomFoodActionListener implements o {
	final PhpCustomFoodListActivity activity;

	CustomFoodActionListener(final PhpCustomFoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(final int pos) {
		if (pos == 0) {
			// Add
			activity.addFoodToDiary(activity.ids.get(activity.position));
			return;
		} else if (pos == 1) {
			// Delete
			activity.deleteFood(activity.ids.get(activity.position));
			activity.adapter.notifyDataSetChanged();
			activity.listView.invalidate();
			return;
		} else {
			return;
		}
	}
}
