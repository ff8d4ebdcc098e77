/*
 * Dialog item handler that converts the sequence at the clicked index to a String and passes it to
 * the activity's selectFareClass overload, which takes a String.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class FareClassSelectListener
  implements DialogInterface.OnClickListener
{
  final ExpediaFlightSearchActivity activity;
  private final CharSequence[] sequences;

  FareClassSelectListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramExpediaFlightSearchActivity;
    this.sequences = paramArrayOfCharSequence;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // toString is needed because the overload takes a String, while the array holds CharSequence
    // entries.
    this.activity.selectFareClass(this.sequences[paramInt].toString());
  }
}
