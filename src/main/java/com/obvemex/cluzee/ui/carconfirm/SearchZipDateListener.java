/*
 * Writes the date picked in a dialog into the zip field as month/day/year, with each part passed
 * through the activity's formatDatePart.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class SearchZipDateListener implements DatePickerDialog.OnDateSetListener {

    final ExpediaHotelSearchActivity activity;

    SearchZipDateListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onDateSet(DatePicker view, int year, int month, int day) {
        EditText eText = (EditText) activity.findViewById(R.id.zip);
        // DatePicker months run from 0 to 11, so 1 is added; for example, December arrives as 11
        // and is written as 12.
        eText.setText(new StringBuilder().append(activity.formatDatePart(month + 1)).append("/")
                .append(activity.formatDatePart(day)).append("/").append(activity.formatDatePart(year)));
    }
}
