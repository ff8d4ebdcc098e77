/*
 * Opens the birthdate date picker by asking PersonalInfoActivity to show dialog id 1, which
 * onCreateDialog maps to that picker.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.view.View;

class BirthdateClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    BirthdateClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
