/*
 * Hands the bound service to the owning CalendarActivity by writing its service field on connect
 * and setting it back to null on disconnect, so code that reads that field must check for null
 * first.
 */
package com.obvemex.cluzee.ui.pdp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class CalendarServiceConnection implements ServiceConnection
{
	final CalendarActivity calendar;

	CalendarServiceConnection(final CalendarActivity calendar)
	{
		this.calendar = calendar;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service)
	{
		// The binder is cast to CluzeeServiceBinder, so the binding must target a service that
		// returns that binder type.
		calendar.service = ((CluzeeServiceBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName className)
	{
		calendar.service = null;
	}
}
