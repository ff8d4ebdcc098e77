/*
 * Lets the user choose a restaurant search term by tapping a category list, typing into an
 * autocomplete box, or speaking. Speech runs through a recognizer started for a result, and the
 * first recognized phrase is written into the text box. The search action then passes the box's
 * text as the category extra to the restaurant list activity. Taps on the list go to a listener
 * object built with this activity.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.ArrayList;

public class YelpRestaurantCategoryActivity extends Activity
{


	String searchText = "";

	public void localBusinessSearch(View V)
	{

		Intent intent = new Intent(this, YelpRestaurantListActivity.class);

		AutoCompleteTextView edit = (AutoCompleteTextView)findViewById(R.id.edit);
		searchText = edit.getText().toString();
		// The box text is sent unchanged, so an empty box sends an empty category.
		intent.putExtra("category", searchText);
		// hidecontrols is put as the string "false", not as a boolean.
		intent.putExtra("hidecontrols","false");
		startActivity(intent);


	}

	/**
	 * A fixed code that links the recognizer request made in speak to the check in
	 * onActivityResult.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Check if this was the result we were looking for.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode==RESULT_OK) {
			// Grab the first result we got, on the assumption that it's likely to be correct
			// and put it in the text field.
			ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			AutoCompleteTextView textbox = (AutoCompleteTextView) findViewById(R.id.edit);
			textbox.setText(thingsYouSaid.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Backs the list adapter; text filtering matches against these strings.
	 */
	static final String[] categories = new String[] {
			"African",
			"American",
			"Asian",
			"Barbecue",
			"Basque",
			"Brazilian",
			"Breakfast",
			"Brunch",
			"British",
			"Buffet", 
			"Cafes",
			"Cajun",
			"Creole",
			"Californian",
			"Caribbean",
			"Chinese",
			"Delicatessens",
			"Dessert",
			"European",
			"Fast Food", 
			"French",
			"German",
			"Greek",
			"Hawaiian",
			"Indian", 
			"Indonesian",
			"Italian", 
			"Japanese", 
			"Korean", 
			"Kosher", 
			"Mediterranian", 
			"Mexican",
			"Middle Eastern",
			"Pizza", 
			"Pubs", 
			"Russian", 
			"Seafood", 
			"South American", 
			"Spanish", 
			"Steakhouse", 
			"Sushi", 
			"Thai", 
			"Turkish", 
			"Vegetarian", 
			"Vietnamese"
	};  


	private ListView categoryList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.autocomplete_3);


		categoryList = (ListView) findViewById(R.id.ListView01);
		// Each entry is shown with the list_item row layout.
		categoryList.setAdapter(new ArrayAdapter<String>(this,R.layout.list_item,categories));
		// Typing while the list has focus narrows the rows to entries that start with the typed
		// text or contain a word that does.
		categoryList.setTextFilterEnabled(true);
		// A transparent cache color hint keeps the list's background from being painted over while
		// scrolling.
		categoryList.setCacheColorHint(Color.TRANSPARENT);
		categoryList.setOnItemClickListener(new YelpCategoryItemClickListener(this));


	}


	public void speak(View view) {
		// The free-form model suits arbitrary phrases rather than command words; the result comes
		// back to onActivityResult under the fixed request code.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee Search..");
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}


}
