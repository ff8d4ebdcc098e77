/*
 * Click handler that calls the activity's no-argument selectFareClass, not the String overload
 * that the select listener uses.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class FareClassButtonListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;

  FareClassButtonListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity)
  {
    this.activity = paramExpediaFlightSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.selectFareClass();
  }
}
