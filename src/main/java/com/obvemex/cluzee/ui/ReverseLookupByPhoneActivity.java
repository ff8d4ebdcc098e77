/*
 * Lets the user type or dictate a query in an autocomplete box and hands it to
 * PeopleSearchListActivity as a reverse phone lookup. onCreate attaches the fixed categories list
 * as suggestions. speak launches the platform speech recognizer with request code 1234, and
 * onActivityResult copies the first recognized phrase into the same box, so a spoken query ends up
 * where localBusinessSearch reads it.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

public class ReverseLookupByPhoneActivity extends Activity {

	/**
	 * Suggestion strings for the dropdown of the edit box; typing matching text offers them, but
	 * any other text is still accepted.
	 */
	static final String[] categories = new String[] {  
		"ATM Locations", "Accident & Health Insurance" };
	
	String searchText = "";

	public void localBusinessSearch (View v) {		
		// Search request is handled by PeopleSearchListActivity
		Intent i = new Intent (
				ReverseLookupByPhoneActivity.this, PeopleSearchListActivity.class);
		
		// Getting the search text
		AutoCompleteTextView edit = (AutoCompleteTextView) findViewById(R.id.edit);
		searchText = edit.getText().toString();

		// The query is sent under the key category even though it is a phone lookup.
		i.putExtra("category", searchText);
		
		// Make a note of the current request type 
		i.putExtra("type", "rlkupPh");
		startActivity(i);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results tagged 1234, the code speak uses, from a successful recognition are used; a
		// cancelled recognition leaves the box unchanged.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			AutoCompleteTextView edit = (AutoCompleteTextView) findViewById(R.id.edit);
			edit.setText(thingsYouSaid.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revphonelookup);
        ArrayAdapter adapter = new ArrayAdapter(this, 
				android.R.layout.simple_dropdown_item_1line, categories);
		AutoCompleteTextView textView = (AutoCompleteTextView) 
				findViewById(R.id.edit);
		textView.setAdapter(adapter);
        
    }
    
	/**
	 * Fire an intent to start the speech recognition activity
	 */
	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

		try {
			startActivityForResult(intent, 1234);
		} catch (ActivityNotFoundException e) {
			// No speech recognition app is available on this device
		}
	}    
}
