package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Random;

/**
 * Free-text restaurant search by typing or by voice.
 */
public class YelpRestaurantLookupActivity extends Activity
{


	String searchText = "";



	public void localBusinessSearch(View V)
	{
		// Sends the typed text as "category", with no "hidecontrols" extra.
		Intent intent = new Intent(this, YelpRestaurantSearchListActivity.class);

		EditText edit = (EditText)findViewById(R.id.edit);
		searchText = edit.getText().toString();
		intent.putExtra("category", searchText);
		startActivity(intent);
	}

	/**
	 * Not final, because onCreate replaces it; speak() and onActivityResult both read the current
	 * value.
	 */
	private static int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Check if this was the result we were looking for.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			// Grab the first result we got, on the assumption that it's likely to be correct
			// and put it in the text field.
			ArrayList<String> thingsYouSaid = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			EditText textbox = (EditText) findViewById(R.id.edit);
			textbox.setText(thingsYouSaid.get(0));

		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restaurantlookup);

		// Pick a random request code for the voice recognition result
		Random r = new Random();
		// The value lies in 0..99999998; a recreated activity restores its saved code, so a
		// pending result still matches.
		if (savedInstanceState != null && savedInstanceState.containsKey("requestCode")) {
			VOICE_RECOGNITION_REQUEST_CODE = savedInstanceState.getInt("requestCode");
		} else {
			VOICE_RECOGNITION_REQUEST_CODE = r.nextInt(99999999);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("requestCode", VOICE_RECOGNITION_REQUEST_CODE);
	}


	public void speak(View view) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee Search..");
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}



}
