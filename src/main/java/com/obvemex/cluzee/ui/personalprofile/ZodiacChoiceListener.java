/*
 * Handles a tap in the zodiac list: item is the index of the tapped row in items, whose text goes
 * into the zodiac field, and the dialog is then dismissed so one tap makes the choice.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.content.DialogInterface;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class ZodiacChoiceListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    private final CharSequence[] items;

    ZodiacChoiceListener(PersonalInfoActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        EditText zodiac = (EditText) activity.findViewById(R.id.zodiac);
        zodiac.setText(items[item]);
        dialog.dismiss();
    }
}
