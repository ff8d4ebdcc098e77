/*
 * Writes the picked anniversary date into the anniversary field as month/day/year with no zero
 * padding.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class AnniversarySetListener implements DatePickerDialog.OnDateSetListener {
    final PersonalInfoActivity activity;

    AnniversarySetListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        EditText anniversaryDate = (EditText) activity.findViewById(R.id.anniversary);
        // monthOfYear + 1 is integer addition done before the string join, so March 5, 2010
        // arrives as 2 and shows as 3/5/2010.
        anniversaryDate.setText(monthOfYear + 1 + "/" + dayOfMonth + "/" + year + "");
    }
}
