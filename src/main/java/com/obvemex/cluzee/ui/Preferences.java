/*
 * Builds the settings screen from an XML resource and attaches a click listener, given this
 * activity, to the "customPref" entry. That entry must exist in the resource, or findPreference
 * returns null.
 */
package com.obvemex.cluzee.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Preferences extends PreferenceActivity 
{
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.cluzeepreferences);

		Preference customPref = (Preference) findPreference("customPref");
		customPref.setOnPreferenceClickListener(new CustomPreferenceClickListener(this));
	}
}
