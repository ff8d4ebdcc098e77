/*
 * Opens the anniversary date picker by asking PersonalInfoActivity to show dialog id 3, which
 * onCreateDialog maps to that picker.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.view.View;

class AnniversaryClickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AnniversaryClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(3);
    }
}
