/*
 * Updates the mytext hint to match the home TabHost's current tab, reading the tag from tabHost
 * rather than the callback argument. The Monthly, Daily and News tabs each get their own text, and
 * any other tag gets the entry-management hint. The Daily text depends on whether the activity's
 * dailyGoal string holds a usable number.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import org.apache.commons.lang3.StringUtils;

class HomeTabListener implements TabHost.OnTabChangeListener {
	final PhpHomeActivity activity;

	HomeTabListener(final PhpHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(final String arg0) {
		if (activity.tabHost.getCurrentTabTag().equals("Monthly")) {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Here is your monthly calorie summary. Tap here any time to use PHP voice commands.");
		} else if (activity.tabHost.getCurrentTabTag().equals("Daily")) {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			try {
				// A usable goal parses to a value from 1 through 9998; null, "-", blank or
				// out-of-range values get the goal-missing text. For example, "2000" passes while
				// "0" and "9999" do not.
				if ((activity.dailyGoal != null)
						&& !activity.dailyGoal.equalsIgnoreCase("-")
						&& StringUtils.isNotBlank(activity.dailyGoal)
						&& StringUtils.isNotEmpty(activity.dailyGoal)
						&& (Integer.parseInt(activity.dailyGoal) > 0)
						&& (Integer.parseInt(activity.dailyGoal) < 9999)) {
					mText.setText("Here is your daily calorie summary. Tap here any time to use PHP voice commands.");
				} else {
					mText.setText("Here is your monthly calorie summary. I am not sure what your daily calories goal is. Please add goal in personal profile");
				}
			} catch (final NumberFormatException e) {
				mText.setText("Here is your monthly calorie summary. I am not sure what your daily calories goal is. Please add goal in personal profile");
			}
		} else if (activity.tabHost.getCurrentTabTag().equals("News")) {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Here are recent health news");
		} else {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Use controls below to manage your entries");
		}
	}
}
