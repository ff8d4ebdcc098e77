/*
 * Handles a click on a preference through the Preferences object. It shows a long toast, writes a
 * fixed string under a fixed key into a private SharedPreferences file of that object, and returns
 * true to mark the click as handled.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.Toast;

class CustomPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final Preferences preferences;

    CustomPreferenceClickListener(final Preferences preferences) {
            this.preferences = preferences;
    }
    public boolean onPreferenceClick(final Preference preference) {
            Toast.makeText(preferences.getBaseContext(),
                            "The custom preference has been clicked",
                            Toast.LENGTH_LONG).show();
            final SharedPreferences customSharedPreference = preferences
                            .getSharedPreferences("myCustomSharedPrefs",
                                            Activity.MODE_PRIVATE);
            final SharedPreferences.Editor editor = customSharedPreference
                            .edit();
            editor.putString("myCustomPref", "The preference has been clicked");
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            editor.commit();
            return true;
    }
}
