/*
 * Collects an address, either typed with autocomplete hints or spoken. It then opens
 * PeopleSearchListActivity with the address as the category and "rlkupAddr" as the type, which
 * makes that list run its reverse lookup query.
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

public class ReverseLookupByAddrActivity extends Activity 
{
	/**
	 * These are only dropdown hints; any typed text is accepted.
	 */
	static final String[] suggestions = new String[] {
		 "ATM Locations", "Accident & Health Insurance", "Accident Attorneys" };

	String address = "";
	
	public void localBusinessSearch(View view) 
	{
		Intent contactIntent = new Intent(this, PeopleSearchListActivity.class);
		
		AutoCompleteTextView autocompleteTextView = (AutoCompleteTextView) findViewById(R.id.edit);
		// The text is passed on as typed. PeopleSearchListActivity escapes only the spaces when it
		// builds its URL.
		address = autocompleteTextView.getText().toString();
   		contactIntent.putExtra("category", address);
   		contactIntent.putExtra("type", "rlkupAddr");
   		startActivity(contactIntent);
	}
	
	/*
     * Callback method to handle the result of speech to text conversion
     */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) 
     {
         // Code 1234 matches the one speak sends. The first result fills the field but does not
         // start the search.
         if (requestCode == 1234 && resultCode == RESULT_OK) 
         {
        		 //Read the voice recognition results
        		 ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        		 AutoCompleteTextView autocompleteTextView = (AutoCompleteTextView) findViewById(R.id.edit);
        		 autocompleteTextView.setText(thingsYouSaid.get(0));
         }
         super.onActivityResult(requestCode, resultCode, data);
     }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	  	setContentView(R.layout.revaddrlookup);
	  	// The suggestions appear in a one-line dropdown as the user types into the field.
	  	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, suggestions);
	  	AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.edit);
	  	textView.setAdapter(adapter);
	}

	public void speak(View view) 
	{
		 Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		 // Use the free-form language model
		 intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		 // Display an hint to the user about what he should say.
		 intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		 try
		 {
			 // If no speech recognizer is installed, the exception is caught and nothing happens.
			 startActivityForResult(intent, 1234);
		 }
		 catch (ActivityNotFoundException e)
		 {
			 // No speech recognition app is available on this device
		 }
	}
}
