/*
 * Opens the spouse birthdate picker by asking PersonalInfoActivity to show dialog id 2, which
 * onCreateDialog maps to that picker.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.view.View;

class SpouseBirthdateClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    SpouseBirthdateClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
