/*
 * Sends a menu tap to the schedule screen or the news screen, and finishes the console in either
 * case.
 */
package com.veldenia.fluentsoftsdk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;

class ConsoleMenuClickListener implements AdapterView.OnItemClickListener{
	final Console console;
	ConsoleMenuClickListener (Console console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView parent,
            View view,
            int position,
            long id)
	{
		// The threshold is the calendar count plus the reminder count plus 2. With 3 and 2 it is
		// 7, so positions 0 to 7 open the schedule and positions 8 onward open news.
		if(position <=console.calendarUpdates.size()+console.reminderUpdates.size()+2)
		{
		Intent intent = new Intent(view.getContext(), ScheduleActivity.class);
		intent.putExtra("fromhome", true);
		console.startActivity(intent);
		console.finish();
		
		} else if (position >console.calendarUpdates.size()+console.reminderUpdates.size()+2) {
			
			Intent intent = new Intent(view.getContext(), NewsActivity.class);
			console.startActivity(intent);
			console.finish();
			
		}
	}
}
