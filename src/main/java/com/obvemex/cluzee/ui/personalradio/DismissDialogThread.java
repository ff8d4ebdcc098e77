/*
 * Waits five seconds on its own thread, then closes CustomAdapterExample's progressDialog if it is
 * still showing.
 */
package com.obvemex.cluzee.ui.personalradio;

class DismissDialogThread extends Thread
{
  final CustomAdapterExample example;

  DismissDialogThread(CustomAdapterExample example)
  {
    this.example = example;
  }

  @Override
  public void run()
  {
    try
    {
      sleep(5000L);
    }
    catch (Exception localException)
    {
      // An interrupt ends the wait early, and the dialog check below still runs.
      localException.printStackTrace();
    }
    if (example.progressDialog.isShowing())
      example.progressDialog.dismiss();
  }
}
