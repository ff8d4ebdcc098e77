/*
 * Click handler that turns the picker's current values into a date-and-hour text, writes it into
 * one of two text fields in the activity, and closes the dialog it was given. The target code
 * fixed at construction picks the field.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

class CarDateTimeSetListener
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;
  private final Dialog dialog;
  private final DateTimePicker picker;
  private final int target;

  CarDateTimeSetListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity, DateTimePicker paramDateTimePicker, int paramInt, Dialog paramDialog)
  {
    this.activity = paramExpediaCarSearchActivity;
    this.picker = paramDateTimePicker;
    this.target = paramInt;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    // Fields 2 (plus one), 5 and 1 are padded through the activity and joined by slashes. Then
    // come a space and field 10, where 0 shows as 12, then AM when field 9 is 0 and PM otherwise,
    // with no space before it; for example, field 10 at 0 with field 9 at 1 ends the text with
    // 12PM.
    String str = this.activity.padTwoDigits(1 + this.picker.get(2)) + "/" + this.activity.padTwoDigits(this.picker.get(5)) + "/" + this.activity.padTwoDigits(this.picker.get(1)) + " " + (this.picker.get(10) == 0 ? 12 : this.picker.get(10)) + (this.picker.get(9) == 0 ? "AM" : "PM");
    EditText localEditText;
    // Target 0 fills the view with id phone, and any other value fills the view with id address.
    if (this.target == 0)
      localEditText = (EditText)this.activity.findViewById(R.id.phone);
    else
      localEditText = (EditText)this.activity.findViewById(R.id.address);
    localEditText.setText(str);
    // The dialog is dismissed only after the text is written, so the picker's values are read
    // while it is still open.
    this.dialog.dismiss();
  }
}
