/*
 * Click handler that asks the activity to show its date-time picker with code 0, while the
 * second-tab handler passes 1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarSearchFirstTabListener
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;

  CarSearchFirstTabListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity)
  {
    this.activity = paramExpediaCarSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showDateTimePicker(0);
  }
}
