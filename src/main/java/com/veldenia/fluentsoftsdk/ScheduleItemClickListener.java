/*
 * Sends a tap to one of two screens based on where it falls against the calendar and reminder
 * counts, then finishes the held Console_orig.
 */
package com.veldenia.fluentsoftsdk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.CluzeePagedViewActivity;

class ScheduleItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final Console_orig console;

	ScheduleItemClickListener(Console_orig console) {
		super();
		this.console = console;
	}


	public void onItemClick(AdapterView adapterView , View view, int position, long l)
	{
		// With 3 calendar and 2 reminder entries the limit is 7, so positions 0 to 7 open
		// ScheduleActivity and 8 onward open CluzeePagedViewActivity.
		if (position <= console.calendarEntries.size() + console.reminderEntries.size() + 2)
		{
			Intent intent = new Intent(view.getContext(), ScheduleActivity.class);
			intent.putExtra("fromhome", true);
			console.startActivity(intent);    	                       
			console.finish();
		}    	
		else if (position > console.calendarEntries.size() + console.reminderEntries.size() + 2)
		{
			Intent intent = new Intent(view.getContext(), CluzeePagedViewActivity.class);
			console.startActivity(intent);
			console.finish();
		}
	}
}
