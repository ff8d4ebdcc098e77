/*
 * Lets the user type or dictate a question, run it against the answer engine and open the answer
 * screen, or fall back to a web search. onCreate binds the speech service, fills the edit box from
 * the launching intent and, when errorCommand is "error", shows an apology whose spoken form
 * CluzeeServiceConnection plays once the binding connects. The recognizer result comes back
 * through onActivityResult, matched by a request code chosen at random in onCreate.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.c_2;
import com.b.a.h;
import com.b.a.i;
import com.b.a.k;
import com.b.a.m;
import com.b.a.r;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GKBuddyCluzeeActivity extends Activity {

	/**
	 * Same sentence capitalization as GKBuddyAnswerActivity.capitalizeSentences, but the first
	 * character is uppercased without a length check, so the input must hold at least one
	 * character.
	 */
	public static String capitalizeFirst(String s) {
		Pattern pp = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
		Matcher mm = pp.matcher(s);
		while (mm.find()) {
			String word = "" + mm.group(1) + mm.group(2).toUpperCase();
			s = mm.replaceFirst( word );
			mm = pp.matcher(s);
		}
		return String.format("%s%s",
			    Character.toUpperCase(s.charAt(0)), s.substring(1));
	}

	private ServiceConnection serviceConnection = new CluzeeServiceConnection(
			this);
	/**
	 * Static, so every instance shares it and the latest onCreate decides which code
	 * onActivityResult accepts.
	 */
	private static int SPEECH_REQUEST_CODE = 1234;

	private static String appId = "YOUR_WOLFRAM_APP_ID";
	private ListView resultList;
	String query = "";
	String command = "";
	String errorCommand = "";
	String errorMessage = "";

	CluzeeService service;

	void bindCluzeeService() {
		Intent cluzeeService = new Intent(this, CluzeeService.class);
		bindService(cluzeeService, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void clrTxtMsg(View v) {
		EditText edit = (EditText) findViewById(R.id.edit);
		edit.setText("");
		return;
	}

	public void localBusinessSearch(View v) {
		EditText edit = (EditText) findViewById(R.id.edit);
		// The search runs in the calling thread and launches the answer screen before returning.
		query = edit.getText().toString();
		searchWolfram(query);
		return;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Other request codes and cancelled recognitions are passed to super untouched.
		if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
			ArrayList<String> returnMatchesList = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			
			EditText edit = (EditText) findViewById(R.id.edit);
			// The first match is the recognizer's top result; the box shows it capitalized, while
			// command keeps the raw text used by onClick's web search.
			edit.setText(capitalizeFirst(returnMatchesList.get(0)));
			command = returnMatchesList.get(0);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
		intent.putExtra("query", command);
		startActivity(intent);
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gkbuddycluzeeactivity);

		SPEECH_REQUEST_CODE = (new Random()).nextInt(99999999);
		// Connection callbacks arrive on the main thread after onCreate returns, so errorCommand
		// and errorMessage are set before CluzeeServiceConnection reads them.
		bindCluzeeService();

		resultList = (ListView) findViewById(R.id.ListView01);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			command = extras.getString("currentCommand");

			EditText edit = (EditText) findViewById(R.id.edit);
			edit.setText(command);

			errorCommand = extras.getString("errorCommand");
			if (errorCommand.equalsIgnoreCase("error")) {
				TextView mytext = (TextView) findViewById(R.id.mytext);
				errorMessage = "Sorry, I could not find the answer. Please verify the question below and hit search or tap here to run a web search";
				mytext.setText("Sorry, could not understand the question. Please use the controls below to try again... Or tap here to run a Web search");

			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (service != null) {
			service.stopSpeaking();
		}

		// Unbinds without a flag because onCreate binds on every creation.
		unbindService(serviceConnection);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (service != null) {
			service.stopSpeaking();
		}
	}

	/**
	 * Runs the query with the plaintext format and turns the result into one message: an error
	 * text, a not-understood text, or the last plaintext element of the pod at index 1. pos counts
	 * every pod, including those skipped by b(), so the answer only ever comes from the second pod
	 * in the list and stays empty if that pod is skipped or has no plaintext. The answer screen
	 * receives question, answer and url, but it reads only question and runs its own query.
	 */
	public void searchWolfram(String q) {
		List<ContactEntry> prtpds = new ArrayList<ContactEntry>();
		com.b.a.a_2 engine = new com.b.a.a_2();
		engine.a(appId);
		engine.c("plaintext");

		// create a query
		k query = engine.a();
		// set the input
		query.b(q);

		// The URL is read before the query runs and is passed on whatever the outcome.
		String url = query.B();

		String output = "";
		try {
			m queryResult = engine.a(query);
			if (queryResult.b()) {
				output = "There was an error. No results available.";
			} else if (!queryResult.a()) {
				output = "Query was not understood. No results available. Please try again.";
			} else { // success
				// the answer text is taken from the pod at index 1
				int pos = 0;
				i[] pods = queryResult.c();
				for (i pod : pods) {
					if (!pod.b()) {
						if (pos == 1) {
							r[] subpods = pod.c();
							for (r subpod : subpods) {
								for (com.b.a.c.a_2 element : subpod.a()) {
									if (element instanceof h) {
										h pt = (h) element;
										output = pt.a();
									}
								}
							}
						}
					}
					pos++;
				}
			}
		} catch (c_2 e) {
			output = "There was an error. No results available";
		}

		Intent i = new Intent(this, GKBuddyAnswerActivity.class);
		i.putExtra("question", q);
		i.putExtra("answer", output);
		i.putExtra("url", url);
		startActivity(i);

		ContactEntry item = new ContactEntry("My Best Guess: \n" + output, "", "");
		prtpds.add(item);
		return;
	}

	public void speak(View v){
		// Create an intent object and call the recognizer to start the speech
		Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
		          RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		// The result returns to onActivityResult under this request code.
		startActivityForResult(intent, SPEECH_REQUEST_CODE);
	}
}
