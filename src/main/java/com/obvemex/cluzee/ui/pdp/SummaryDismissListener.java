/*
 * Receives the dismiss event of the calendar summary popup and takes no action; it only holds the
 * task reference.
 */
package com.obvemex.cluzee.ui.pdp;

import android.widget.PopupWindow;

class SummaryDismissListener implements PopupWindow.OnDismissListener
{
	final CalendarSummaryTask task;
	
	SummaryDismissListener(CalendarSummaryTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onDismiss()
	{
	}
}
