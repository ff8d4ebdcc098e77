/*
 * Click handler that formats the picker's current date, hour and minute as text and writes it into
 * the departing or returning field of the flight search activity, then dismisses the dialog. The
 * target code given at construction chooses the field.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

class FlightDateTimeSetListener
  implements View.OnClickListener
{
  final ExpediaFlightSearchActivity activity;
  private final Dialog dialog;
  private final DateTimePicker picker;
  private final int target;

  FlightDateTimeSetListener(ExpediaFlightSearchActivity paramExpediaFlightSearchActivity, DateTimePicker paramDateTimePicker, int paramInt, Dialog paramDialog)
  {
    this.activity = paramExpediaFlightSearchActivity;
    this.picker = paramDateTimePicker;
    this.target = paramInt;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    // Unlike the car version, this text pads the hour, adds a colon, adds field 12 padded, and
    // puts a space before AM or PM. For example, field 10 at 0, field 12 at 5 and field 9 at 0
    // give padded 12, a colon, padded 5, then " AM".
    String str = this.activity.padTwoDigits(1 + this.picker.get(2)) + "/" + this.activity.padTwoDigits(this.picker.get(5)) + "/" + this.activity.padTwoDigits(this.picker.get(1)) + " " + this.activity.padTwoDigits(this.picker.get(10) == 0 ? 12 : this.picker.get(10)) + ":" + this.activity.padTwoDigits(this.picker.get(12)) + " " + (this.picker.get(9) == 0 ? "AM" : "PM");
    EditText localEditText;
    // Target 0 writes to departingdatetime, and any other value writes to returningdatetime.
    if (this.target == 0)
      localEditText = (EditText)this.activity.findViewById(R.id.departingdatetime);
    else
      localEditText = (EditText)this.activity.findViewById(R.id.returningdatetime);
    localEditText.setText(str);
    this.dialog.dismiss();
  }
}
