package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the flight date-time dialog without changing any field.
 */
class FlightDialogCancelListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;
  private final Dialog dialog;

  FlightDialogCancelListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity, Dialog paramDialog)
  {
    this.activity = paramExpediaFlightSearchActivity;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.cancel();
  }
}
