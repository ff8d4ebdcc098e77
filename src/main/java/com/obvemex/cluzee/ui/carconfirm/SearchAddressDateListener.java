/*
 * Writes the date picked in a dialog into the address field as month/day/year, with each part
 * passed through the activity's formatDatePart.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class SearchAddressDateListener implements DatePickerDialog.OnDateSetListener {

    final ExpediaHotelSearchActivity activity;

    SearchAddressDateListener(ExpediaHotelSearchActivity activity) {
        this.activity = activity;
    }
    public void onDateSet(DatePicker view, int year, int month, int day) {
        EditText eText = (EditText) activity.findViewById(R.id.address);
        // DatePicker months start at 0, so 1 is added; for example, picking the fifth of March
        // gives month 2, which is written as 3.
        eText.setText(new StringBuilder().append(activity.formatDatePart(month + 1)).append("/")
                .append(activity.formatDatePart(day)).append("/").append(activity.formatDatePart(year)));
    }
}
