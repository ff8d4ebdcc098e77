/*
 * Click handler that asks the activity to show its date-time picker with code 1, while the
 * first-tab handler passes 0.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarSearchSecondTabListener
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;

  CarSearchSecondTabListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity)
  {
    this.activity = paramExpediaCarSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showDateTimePicker(1);
  }
}
