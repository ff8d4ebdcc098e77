package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * Cluzee Activity Category: Travel Plans Functionality:
 * Allows users to dictate a destination in speech and open it in maps or navigation
 */
public class TravelCluzeeActivity extends Activity
{
	String currentCommand = "";

	/**
	 * Builds a maps URL from the text field, with a fixed start coordinate pair, and hands it to
	 * whatever app handles ACTION_VIEW.
	 */
	public void mapThis(View view)
	{
		EditText destination = (EditText) findViewById(R.id.edit);
		String finaldestination = destination.getText().toString();

		Intent intent;
		if (finaldestination == null)
		{
			intent = new Intent(
					android.content.Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?saddr=20.344,34.34&daddr=20.5666,45.345"));
		}
		else
		{
			// The typed text is appended unencoded, so spaces or an ampersand in the destination
			// end up as raw characters in the query.
			intent = new Intent(
					android.content.Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?saddr=20.344,34.34&daddr="
							+ finaldestination));
		}
		this.startActivity(intent);

	}

	/**
	 * Opens turn-by-turn navigation through the google.navigation scheme for the destination in
	 * the text field.
	 */
	public void navigate(View view)
	{
		EditText destination = (EditText) findViewById(R.id.edit);
		String finaldestination = destination.getText().toString();

		Intent intent;
		if (finaldestination == null)
		{
			intent = new Intent(
					android.content.Intent.ACTION_VIEW,
					Uri.parse("google.navigation:q=12 Sample Lane, Exampleville, XX 00000"));
		}
		else
		{
			// An empty field yields "q=" with nothing after it; the null branch above is only
			// reached if getText() returns null.
			intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q="
					+ finaldestination));
		}
		this.startActivity(intent);

	}

	public void temp(View view)
	{
	}

	/**
	 * Launches the platform speech recognizer; the request code 1234 must match the check in
	 * onActivityResult.
	 */
	public void speak(View view)
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Specify free form input
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

		startActivityForResult(intent, 1234);
	}

	// Called when the voice recognition activity has finished
	// Used to populate the text field with the voice recognizer results
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only results from the speech request that the user did not cancel are used; everything
		// else falls through to the superclass.
		if (requestCode == 1234 && resultCode == RESULT_OK)
		{

			// The recognizer may return several candidates ordered by confidence; only the first
			// is placed in the field.
			ArrayList<String> thingsYouSaid = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			EditText edittext = (EditText) findViewById(R.id.edit);

			// For now, just use first entry in the string list from voice
			// recognizer.
			// There may be multiple
			edittext.setText(thingsYouSaid.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Initialize the layout
		setContentView(R.layout.travelcluzeeactivity);
		// Defines the slide animation to perform when this activity starts
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

		// The launching screen may pass the spoken command, which becomes the initial destination
		// text.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			currentCommand = extras.getString("currentCommand");

			EditText edittext = (EditText) findViewById(R.id.edit);

			// This will be the default
			edittext.setText(currentCommand);
		}
	}
}
