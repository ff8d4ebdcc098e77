/*
 * Records the tapped row position on the summary task, then opens the directions popup anchored at
 * that row, so NavigationMenuListener can read which appointment was chosen.
 */
package com.obvemex.cluzee.ui.pdp;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.QuickAction;

class SummaryItemClickListener implements AdapterView.OnItemClickListener
{
	final CalendarSummaryTask task;
	private final QuickAction popupMenu;
	 
	SummaryItemClickListener(CalendarSummaryTask task, QuickAction popupMenu)
	{
		this.task = task;
		this.popupMenu = popupMenu;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	task.selectedIndex = position;
    	popupMenu.show(view);
    }
}
