/*
 * Click handler that asks the flight search activity to show its airport picker with code 1, while
 * the first button handler passes 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightSearchSecondButtonListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;

  FlightSearchSecondButtonListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity)
  {
    this.activity = paramExpediaFlightSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showAirportPicker(1);
  }
}
