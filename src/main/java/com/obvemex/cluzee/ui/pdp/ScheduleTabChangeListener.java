/*
 * Sets the hint text above ScheduleActivity's tabs to match the tab now selected.
 */
package com.obvemex.cluzee.ui.pdp;

import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class ScheduleTabChangeListener implements android.widget.TabHost.OnTabChangeListener {
	final ScheduleActivity activity;

	ScheduleTabChangeListener(ScheduleActivity scheduleactivity) {
		activity = scheduleactivity;
	}

	@Override
	public void onTabChanged(String s) {
		// Reads the current tag from tabHost rather than the passed s; any tag other than these
		// two leaves the text unchanged.
		if (activity.tabHost.getCurrentTabTag().equals("Calendar Summary"))
			((TextView) activity.findViewById(R.id.mytext))
					.setText("Here is the summary of your day. Click on an appointment to get directions");
		else if (activity.tabHost.getCurrentTabTag().equals("Reminders"))
			((TextView) activity.findViewById(R.id.mytext))
					.setText("Here are the reminders you set for today");
	}
}
