/*
 * Builds text from the picker's current date and hour and places it in one of the parking detail
 * activity's two time fields, then closes the dialog. The index passed at construction decides the
 * field: 0 writes R.id.time, and anything else writes R.id.time1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class ParkingTimeSetListener implements OnClickListener {
    final MyTripsCarParkingDetailActivity activity;
    private final DateTimePicker picker;
    private final Dialog dialog;
	private final int index;


    ParkingTimeSetListener(MyTripsCarParkingDetailActivity activity, DateTimePicker picker,
            int index, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
        this.index=index;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();

        // Calendar.MONTH is zero-based, so it gets +1. Calendar.HOUR gives 0 to 11, and 0 is
        // printed as 12. The hour is followed straight by AM or PM, so hour 3 in the afternoon
        // becomes 3PM.
        sb.append(activity.formatTwoDigits(picker.get(Calendar.MONTH) + 1))
            .append("/").append(
                activity.formatTwoDigits(picker.get(Calendar.DAY_OF_MONTH)))
            .append("/")
            .append(activity.formatTwoDigits(picker.get(Calendar.YEAR)))
            .append(" ")
            .append(picker.get(Calendar.HOUR) == 0 ? 12 : picker.get(Calendar.HOUR))
            .append(
                picker.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        
        if(index==0)
        {
        EditText et = (EditText) activity
            .findViewById(R.id.time);
        et.setText(sb.toString());
        }else{
            EditText et = (EditText) activity
                    .findViewById(R.id.time1);
                et.setText(sb.toString());        	
        }

        // The dialog is dismissed rather than cancelled, so its cancel listener is not triggered
        // by a confirmed pick.
        dialog.dismiss();
    }

}
