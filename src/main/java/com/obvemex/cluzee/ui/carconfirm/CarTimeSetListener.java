/*
 * Turns the picker's current value into text, writes it into one of the car detail activity's two
 * time fields and closes the dialog. The index chooses the field: 0 means R.id.time, and any other
 * value means R.id.time1.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

class CarTimeSetListener implements OnClickListener {
    final MyTripsCarDetailActivity activity;
    private final DateTimePicker picker;
    private final Dialog dialog;
	private final int index;


    CarTimeSetListener(MyTripsCarDetailActivity activity, DateTimePicker picker,
            int index, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
        this.index=index;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();

        // Calendar.MONTH starts at 0, hence the +1. HOUR runs 0 to 11, so 0 is shown as 12. The
        // hour number is followed directly by AM or PM, so HOUR 0 with AM_PM at PM gives 12PM.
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

        // Uses dismiss rather than cancel, so a cancel listener on the dialog does not run after a
        // confirmed choice.
        dialog.dismiss();
    }

}
