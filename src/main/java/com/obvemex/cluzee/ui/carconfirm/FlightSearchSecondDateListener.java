/*
 * Click handler that asks the flight search activity to show its date-time picker with code 1,
 * while the first date handler passes 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightSearchSecondDateListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;

  FlightSearchSecondDateListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity)
  {
    this.activity = paramExpediaFlightSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showDateTimePicker(1);
  }
}
