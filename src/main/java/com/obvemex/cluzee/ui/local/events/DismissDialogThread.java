/*
 * Waits five seconds on its own thread, then closes the activity's progress dialog if it is still
 * showing; an interrupted sleep just checks the dialog early.
 */
package com.obvemex.cluzee.ui.local.events;

class DismissDialogThread extends Thread {
  final EventsCluzeeActivity activity;

  DismissDialogThread(EventsCluzeeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
		try{
			//wait for 5 seconds before cancelling progress dialog
			sleep(5000);
		}catch(Exception e)
		{
			e.printStackTrace();	
		}	
		if(activity.progressDialog.isShowing())
		{
			activity.progressDialog.dismiss();
		}
  }
}
