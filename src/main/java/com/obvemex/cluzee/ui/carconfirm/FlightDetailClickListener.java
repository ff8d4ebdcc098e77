/*
 * Click handler that asks the flight detail activity to show its delivery options and does nothing
 * else.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FlightDetailClickListener
  implements View.OnClickListener
{
  final ExpediaFlightDetailActivity activity;

  FlightDetailClickListener(ExpediaFlightDetailActivity paramExpediaFlightDetailActivity)
  {
    this.activity = paramExpediaFlightDetailActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showDeliveryOptions();
  }
}
