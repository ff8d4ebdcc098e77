package com.obvemex.cluzee.ui.handsfree;

import android.content.DialogInterface;

/** Simple listener to dismiss a dialog. */
class NoOpClickListener implements DialogInterface.OnClickListener
{
  /**
   * The dialog closes on its own after the click, so nothing is needed here.
   */
  public void onClick(DialogInterface dialog, int which)
  {
    // Do nothing
  }
}
