/*
 * Sleeps five seconds on its own thread and then dismisses the activity's progress dialog if that
 * dialog is still showing.
 */
package com.obvemex.cluzee.ui.local.taxi;

class DismissDialogThread extends Thread {

            final xADTaxiListActivity activity;

            DismissDialogThread(xADTaxiListActivity activity) {
                super();
                this.activity = activity;
            }

            public void run () {
                try {
                    Thread.sleep(5000);
                } catch (Exception ex)
                {
                    // An interrupted sleep is only printed; the dialog check still runs, just
                    // before the full five seconds have passed.
                    ex.printStackTrace();
                }
                if (activity.progressDialog.isShowing())
                {
                    activity.progressDialog.dismiss();
                }
            }
        }
