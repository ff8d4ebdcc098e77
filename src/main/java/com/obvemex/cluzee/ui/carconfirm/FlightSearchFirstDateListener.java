/*
 * Click handler that asks the flight search activity to show its date-time picker with code 0,
 * while the second date handler passes 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightSearchFirstDateListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;

  FlightSearchFirstDateListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity)
  {
    this.activity = paramExpediaFlightSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showDateTimePicker(0);
  }
}
