/*
 * On creation reads five values from the default shared preferences and one from the private file
 * myCustomSharedPrefs, stores each in a field and shows them all in one long toast. Missing keys
 * fall back to the default given in each call.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class ReadPreferencesActivity extends Activity {
	
	boolean checkboxEnabled;
	String listValue;
	String editTextValue;
	String ringtoneValue;
	String secondEditTextValue;
	String customPrefValue;
	
	private void showPreferences () {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		// Values are appended with no separator, so with nothing stored the toast reads
		// truenr1Nothing has been entered, followed by the ringtone default and the second text
		// default.
		String prefValues = "";
		//first preference
		checkboxEnabled = prefs.getBoolean("checkboxPref", true);
		prefValues += checkboxEnabled;
		
		listValue = prefs.getString("listPref", "nr1");
		prefValues += listValue;
		
		editTextValue = prefs.getString("editTextPref", "Nothing has been entered");
		prefValues += editTextValue;
		
		ringtoneValue = prefs.getString("ringtonePref", "DEFAULT_RINGTONE_URI");
		prefValues += ringtoneValue;
		
		secondEditTextValue = prefs.getString("SecondEditTextPref", "Nothing has been entered");
		prefValues += secondEditTextValue;
		
		SharedPreferences customSharedPreference = getSharedPreferences("myCustomSharedPrefs", 
				Activity.MODE_PRIVATE);
		customPrefValue = customSharedPreference.getString("myCusomPref", "");
		prefValues += customPrefValue;
		
		Toast.makeText(getBaseContext(), "The preferences are:" + prefValues, Toast.LENGTH_LONG).show();
		
		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPreferences ();
    }	
	
}
