/*
 * Shows a preference screen built from the numberpickerpreferences XML resource, with its values
 * kept in a private shared-preferences file named picker.preferences.
 */
package com.belvelio.android.picker;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.obvemex.cluzee.ui.R;

/**
 *  Preference screen for the number picker, stored in the
 *  "picker.preferences" shared preferences.
 */
public class PickerPreferences extends PreferenceActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager manager = getPreferenceManager();
		// The file name and mode are set before addPreferencesFromResource so that the preferences
		// it inflates read and write that file.
		manager.setSharedPreferencesName("picker.preferences");
		manager.setSharedPreferencesMode(MODE_PRIVATE);
		addPreferencesFromResource(R.xml.numberpickerpreferences);
	}
}
