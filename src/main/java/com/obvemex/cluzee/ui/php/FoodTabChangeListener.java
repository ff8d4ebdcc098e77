/*
 * Sets the hint text in the R.id.mytext view to match the tab that is now showing, each time the
 * activity's tab host switches tabs. The tag is read from activity.tabHost rather than from the
 * tabId argument.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class FoodTabChangeListener implements TabHost.OnTabChangeListener {
	final PhpFoodHomeActivity activity;

	FoodTabChangeListener(final PhpFoodHomeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onTabChanged(final String tabId) {
		// Any tag other than "Search" or "Recent" gets the custom food items text.
		if (activity.tabHost.getCurrentTabTag().equals("Search")) {
			((TextView) activity.findViewById(R.id.mytext))
					.setText("Search and select the food item you want to add");
		} else if (activity.tabHost.getCurrentTabTag().equals("Recent")) {
			((TextView) activity.findViewById(R.id.mytext))
					.setText("Below are the food items you recently selected. Select an item to add in your diary");

		} else {
			((TextView) activity.findViewById(R.id.mytext))
					.setText("Here are your custom food items. Select an item to add in your diary");
		}
	}
}
