/*
 * Dialog item handler that sends the clicked entry of its choices array to setAirportText,
 * together with the index fixed at construction. Every pick made through one instance therefore
 * goes with the same index.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class FlightSearchOptionListener
  implements DialogInterface.OnClickListener
{
  final ExpediaFlightSearchActivity activity;
  private final String[] choices;
  private final int index;

  FlightSearchOptionListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity, String[] paramArrayOfString, int paramInt)
  {
    this.activity = paramExpediaFlightSearchActivity;
    this.choices = paramArrayOfString;
    this.index = paramInt;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The clicked position must fall within the choices array, or the lookup throws.
    this.activity.setAirportText(this.choices[paramInt], this.index);
  }
}
