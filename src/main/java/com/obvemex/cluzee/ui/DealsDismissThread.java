/*
 * Background thread that waits five seconds and then closes DailyDealsActivity's dialog if it is
 * still showing. If the sleep is interrupted, the exception is printed and the check still runs.
 */
package com.obvemex.cluzee.ui;

class DealsDismissThread extends Thread 
{
	final DailyDealsActivity activity;
	DealsDismissThread(DailyDealsActivity aActivity)
	{
		activity = aActivity;
	}
	@Override
	public void run() 
	{
		try 
		{
			sleep(5000);
		} catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		if (activity.dialog.isShowing()) 
		{
			activity.dialog.dismiss();
		}

	}
}
