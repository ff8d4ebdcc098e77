/*
 * Runs on its own thread, waits three seconds, then closes the activity's loading dialog if it is
 * still showing. An interrupted sleep is printed and the dismissal check still runs.
 */
package com.obvemex.cluzee.ui.local.gasstations;

class DialogDismissThread extends Thread {
	final xADGasStationsListActivity activity;
	
	DialogDismissThread (xADGasStationsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void run(){
           try {
                 sleep(3000);
           }catch(Exception e) {
           	e.printStackTrace();
           }
           
          if (activity.loadingDialog.isShowing()) {
        	  activity.loadingDialog.dismiss();
          }
           
   	  }
}
