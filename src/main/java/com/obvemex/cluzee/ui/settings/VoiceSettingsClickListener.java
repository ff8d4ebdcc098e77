package com.obvemex.cluzee.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * ClickListener for the radio buttons in the voice settings activity
 */
class VoiceSettingsClickListener implements View.OnClickListener {
    /// Reference to the voice settings activity
    final VoiceSettingsActivity activity;

    /**
     * Constructs a VoiceSettingsClickListener
     *
     * @param newsSourceActivity Reference to the voice settings activity
     */
    VoiceSettingsClickListener(VoiceSettingsActivity newsSourceActivity) {
        activity = newsSourceActivity;
    }

    /**
     * Click listener for all the radio buttons
     *
     * @see android.view.View.OnClickListener
     */
    @Override
    public void onClick(View v) {
        // Find the index of the checked radio button within the group
        RadioGroup rg = ((RadioGroup) activity.findViewById(R.id.newssourcelist));

        // The position of the checked button selects the voice name, so group children and
        // voiceNames must be in the same order.
        int checkedIdx = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));

        SharedPreferences newsSource = activity.getSharedPreferences(
            activity.prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = newsSource.edit();
        // The preference file name doubles as the key for the voice name; the index is stored so
        // the activity can restore the selection.
        editor.putString(activity.prefName, activity.voiceNames[checkedIdx]);
        editor.putInt(activity.prefIndexKey, checkedIdx);

        editor.commit();
    }
}
