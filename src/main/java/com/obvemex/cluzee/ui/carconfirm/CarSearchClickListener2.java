/*
 * Click handler that only asks the activity to show its car class dialog and keeps no other state.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarSearchClickListener2
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;

  CarSearchClickListener2(ExpediaCarSearchActivity paramExpediaCarSearchActivity)
  {
    this.activity = paramExpediaCarSearchActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.showCarClassDialog();
  }
}
