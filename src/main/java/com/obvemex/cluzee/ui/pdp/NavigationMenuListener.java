/*
 * Opens turn-by-turn navigation to the destination of the appointment chosen in the calendar
 * summary when the directions item is picked from the popup.
 */
package com.obvemex.cluzee.ui.pdp;

import android.content.Intent;
import android.net.Uri;

class NavigationMenuListener implements net.londatiga.android.o
{
	final CalendarSummaryTask task;
	
	NavigationMenuListener(CalendarSummaryTask task)
	{
		this.task = task;
	}
	
	@Override
	public void a(int pos)
	{
	       if (pos == 0)
	       {
	           // selectedIndex is a list position; subtracting one maps position 1 to entry 0 of
	           // calendarEntries.
	           Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
	                   Uri.parse("google.navigation:q=" + task.calendar.calendarEntries.get(task.selectedIndex - 1).getDestination()));

	           task.calendar.startActivity(intent);
	       }
	}
}
