/*
 * Sets the mytext hint to match the exercise TabHost's current tab, reading the tag from tabHost
 * rather than the callback argument: "All" and "Recent" get their own text, and any other tag gets
 * the custom-exercise hint.
 */
package com.obvemex.cluzee.ui.php;

import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class ExerciseTabListener implements TabHost.OnTabChangeListener {
	final PhpExerciseHomeActivity activity;

	ExerciseTabListener(final PhpExerciseHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(final String arg0) {
		if (activity.tabHost.getCurrentTabTag().equals("All")) {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Select an exercise from the list below to add in your diary");
		} else if (activity.tabHost.getCurrentTabTag().equals("Recent")) {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Below are the exercises you recently selected. Select an item to add in your diary");
		} else {
			final TextView mText = (TextView) activity.findViewById(R.id.mytext);
			mText.setText("Here are your custom exercises you crated. Select an item to add in your diary");
		}
	}
}
