/*
 * Click handler that calls reset on the picker it was built with. It only stores the activity
 * reference and never reads or changes anything in it.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

import com.obvemex.cluzee.ui.DateTimePicker;

class CarDateTimeResetListener
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;
  private final DateTimePicker picker;

  CarDateTimeResetListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity, DateTimePicker paramDateTimePicker)
  {
    this.activity = paramExpediaCarSearchActivity;
    this.picker = paramDateTimePicker;
  }

  public void onClick(View paramView)
  {
    this.picker.reset();
  }
}
