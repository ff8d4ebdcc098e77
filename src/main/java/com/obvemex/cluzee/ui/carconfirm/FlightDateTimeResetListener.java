/*
 * Click handler that calls reset on the picker it was built with. The flight search activity it
 * stores is never used by the click.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

import com.obvemex.cluzee.ui.DateTimePicker;

class FlightDateTimeResetListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;
  private final DateTimePicker picker;

  FlightDateTimeResetListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity, DateTimePicker paramDateTimePicker)
  {
    this.activity = paramExpediaFlightSearchActivity;
    this.picker = paramDateTimePicker;
  }

  public void onClick(View paramView)
  {
    this.picker.reset();
  }
}
