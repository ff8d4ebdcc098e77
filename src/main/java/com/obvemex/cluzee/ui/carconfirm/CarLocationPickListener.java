/*
 * Dialog item handler that uses the clicked position as an index into its choices array and passes
 * the string found there to the activity as the car class.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class CarLocationPickListener
  implements DialogInterface.OnClickListener
{
  final ExpediaCarSearchActivity activity;
  private final String[] choices;

  CarLocationPickListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity, String[] paramArrayOfString)
  {
    this.activity = paramExpediaCarSearchActivity;
    this.choices = paramArrayOfString;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // A position outside the choices array throws, so the array must hold at least as many entries
    // as the dialog lists.
    this.activity.setCarClass(this.choices[paramInt]);
  }
}
