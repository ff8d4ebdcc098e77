package com.obvemex.cluzee.ui.personalprofile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

/**
 * Fills the spouse birthdate field of PersonalInfoActivity when a date is picked.
 */
class SpouseBirthdateSetListener implements DatePickerDialog.OnDateSetListener {
    final PersonalInfoActivity activity;

    SpouseBirthdateSetListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Writes the spouse birthdate as MM/DD/YYYY with zero padding. The picker's month is
     * zero-based, so March 5, 1990 arrives as month 2 and is written as "03/05/1990".
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Looked up on each pick, so the listener keeps only the activity and no view.
        EditText spouseBirthDate = (EditText) activity.findViewById(R.id.sbirthdate);
        spouseBirthDate.setText(activity.formatTwoDigits(monthOfYear + 1) + "/" + activity.formatTwoDigits(dayOfMonth) + "/" + year  + "");

    }
}
