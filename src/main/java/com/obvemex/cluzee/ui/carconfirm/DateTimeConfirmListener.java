/*
 * Formats the picker's value as month/day/year hour:minute followed by AM or PM, and puts it in
 * the departingdatetime field of the one-way flight search activity. Each number passes through
 * the activity's formatTwoDigits before the dialog is dismissed.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class DateTimeConfirmListener implements OnClickListener {

    final ExpediaOnewayFlightSearchActivity activity;
    private final DateTimePicker picker;
    private final Dialog dialog;

    DateTimeConfirmListener(ExpediaOnewayFlightSearchActivity activity,
            DateTimePicker picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();

        // MONTH counts from 0, so it gets +1. HOUR is 0 to 11, and 0 becomes 12. For HOUR 0,
        // MINUTE 5 in the morning, the parts are formatTwoDigits(12), a colon, formatTwoDigits(5),
        // a space and AM.
        sb.append(activity.formatTwoDigits(picker.get(Calendar.MONTH) + 1))
            .append("/").append(
                activity.formatTwoDigits(picker.get(Calendar.DAY_OF_MONTH)))
            .append("/")
            .append(activity.formatTwoDigits(picker.get(Calendar.YEAR)))
            .append(" ")
            .append(activity.formatTwoDigits(picker.get(Calendar.HOUR) == 0 ? 12 : picker.get(Calendar.HOUR)))
            .append(":")
            .append(activity.formatTwoDigits(picker.get(Calendar.MINUTE)))
            .append(" ")
            .append(
                picker.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");

        EditText et = (EditText) activity
            .findViewById(R.id.departingdatetime);
        et.setText(sb.toString());

        // dismiss, unlike cancel, does not fire the dialog's cancel listener, so confirming counts
        // as a normal close.
        dialog.dismiss();
    }

}
