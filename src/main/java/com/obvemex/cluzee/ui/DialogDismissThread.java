/*
 * Background thread that waits five seconds and then closes OpenTableListActivity's progress
 * dialog if it is still showing. An interrupted sleep is printed and the check still runs.
 */
package com.obvemex.cluzee.ui;

class DialogDismissThread extends Thread 
{
	final OpenTableListActivity activity;
	DialogDismissThread(OpenTableListActivity aActivity)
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
		if (activity.progressDialog.isShowing()) 
		{
			activity.progressDialog.dismiss();
		}
	}
}
