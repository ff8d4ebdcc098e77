/*
 * On click, turns the picker's date and hour into text, writes it into one of two fields of the
 * flight detail activity, and then dismisses the dialog. The index passed in picks the field.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class FlightDetailDateSetListener implements View.OnClickListener {
    private final DateTimePicker picker;
    private final int index;
    private final Dialog dialog;
    final MyTripsFlightDetailActivity activity;

    FlightDetailDateSetListener(MyTripsFlightDetailActivity activity, DateTimePicker picker, int index, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Calendar months start at 0, so 1 is added. HOUR runs 0 to 11, so 0 is shown as 12. AM_PM
        // 0 means AM. For example, HOUR 0 with AM_PM 1 ends the text with "12PM", with no space
        // and no minutes.
        String temp = new StringBuilder().append(activity.formatTwoDigits(picker.get(Calendar.MONTH) + 1))
                .append("/").append(activity.formatTwoDigits(picker.get(Calendar.DATE)))
                .append("/").append(activity.formatTwoDigits(picker.get(Calendar.YEAR)))
                .append(" ").append(picker.get(Calendar.HOUR) == 0 ? 12 : picker.get(Calendar.HOUR)).append(picker.get(Calendar.AM_PM) == 0 ? "AM" : "PM").toString();
        // Index 0 fills the field with id time. Any other value fills time1.
        if (index == 0)
            ((EditText) activity.findViewById(R.id.time)).setText(temp);
        else
            ((EditText) activity.findViewById(R.id.time1)).setText(temp);
        dialog.dismiss();
    }
}
