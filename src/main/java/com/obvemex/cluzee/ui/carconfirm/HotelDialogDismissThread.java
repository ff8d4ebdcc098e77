/*
 * Runs on its own thread once started. run reads the activity's progressDialog field directly, so
 * that field must be set before the wait ends.
 */
package com.obvemex.cluzee.ui.carconfirm;

// Dismisses the hotel list's progress dialog after five seconds.
class HotelDialogDismissThread extends Thread
{
  final ExpediaHotelListActivity activity;

  HotelDialogDismissThread(ExpediaHotelListActivity paramExpediaHotelListActivity)
  {
    this.activity = paramExpediaHotelListActivity;
  }

  public void run()
  {
    try
    {
      // If the thread is interrupted, the wait ends early; the exception is printed and the dialog
      // is still closed.
      Thread.sleep(5000L);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // The isShowing check skips dismiss when the dialog was already closed during the wait.
    if (this.activity.progressDialog.isShowing())
      this.activity.progressDialog.dismiss();
  }
}
