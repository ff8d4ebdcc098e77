/*
 * Click handler that asks the flight search activity to show its airport picker with code 0, while
 * the second button handler passes 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightSearchFirstButtonListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;

  FlightSearchFirstButtonListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity)
  {
    this.activity = paramExpediaFlightSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showAirportPicker(0);
  }
}
