/*
 * Collects a search term and a first name and opens PeopleSearchListActivity with them; the search
 * term can be typed or spoken. speak starts speech recognition with request code 1234, and
 * onActivityResult puts the first recognized phrase into the search field. localBusinessSearch
 * reads both fields when invoked from a view and passes them on.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

public class PeopleSearchByNameActivity extends Activity {
	String category = "";
	String firstName = "";

	
	/**
	 * Both fields are read at call time, so an empty field is sent as an empty string. The type
	 * extra psearch goes along with the two values.
	 */
	public void localBusinessSearch(View view) {
		Intent intent = new Intent(this, PeopleSearchListActivity.class);

		AutoCompleteTextView categoryTextView = (AutoCompleteTextView) findViewById(R.id.edit);
		AutoCompleteTextView fnameTextView = (AutoCompleteTextView) findViewById(R.id.edit1);
		
		category = categoryTextView.getText().toString();
		firstName = fnameTextView.getText().toString();
		intent.putExtra("category", category);
		intent.putExtra("fname", firstName);

		intent.putExtra("type", "psearch");
		

		startActivity(intent);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code must match the 1234 used in speak; other results are only passed to the
        // superclass.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
        	ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        	
        	AutoCompleteTextView categoryTextView = (AutoCompleteTextView) findViewById(R.id.edit);
        	categoryTextView.setText(matches.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peoplesearchbyname);
		
		AutoCompleteTextView categoryTextView = (AutoCompleteTextView) findViewById(R.id.edit);
	}
	
    public void speak(View v) {
        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

        // When no recognizer is installed, the exception is swallowed and nothing happens.
        try {
            startActivityForResult(voiceIntent, 1234);
        } catch (ActivityNotFoundException e) {
            // No speech recognition app is available on this device
        }
    }	
}
