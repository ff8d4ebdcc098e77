/*
 * speak starts speech recognition, and onActivityResult copies the top match into the edit field.
 * localBusinessSearch sends that field's lowercased text to the server on the calling thread,
 * splits the '#'-separated answer and starts the matching planner activity. Food and exercise
 * commands also pass the fourth field as the item name, with the current time as refdate.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This Activity takes a health planner command, spoken or typed, sends it to the Cluzee server
 * and opens the planner screen that the returned command names.
 */
public class PhpCluzeeActivity extends Activity {

	/**
	 * Lets onActivityResult pick out the recognizer's answer from any other result.
	 */
	private static final int speechRequestCode = 1234;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpcluzeeactivity);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
	}

	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		startActivityForResult(intent, speechRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or unrelated results go only to the superclass.
		if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
			ArrayList<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			EditText edit = (EditText) this.findViewById(R.id.edit);
			// Keeps the first entry, the recognizer's best match, and drops any alternatives.
			edit.setText(textMatchList.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only spaces are replaced, so "add an apple" becomes "add%20an%20apple"; every other
	 * character goes into the URL unchanged.
	 */
	private String encodeSpaces(String inString) {
		StringBuffer buffer = new StringBuffer();
		char[] c = inString.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ')
				buffer.append("%20");
			else
				buffer.append(c[i]);
		}
		return buffer.toString();
	}

	/**
	 * Sends the text to the server; the answer "...FirstPassResults#Title#Detail#Location#..."
	 * names the planner command and, for food and exercise, what to add.
	 */
	public void localBusinessSearch(View v) {
		EditText edit = (EditText) this.findViewById(R.id.edit);
		String responseStr = "";
		try {
			URLConnection ycon = new URL("http://brain-server.example:8080/examples/cluzeebrainv1/"
					+ encodeSpaces(edit.getText().toString().toLowerCase())).openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(ycon.getInputStream()));
			String inputLine;
			// Lines are joined without separators, so a two-line answer reads as one string.
			while ((inputLine = in.readLine()) != null) {
				responseStr = responseStr + inputLine;
			}
			in.close();
		} catch (IOException e) {
			// After a failure responseStr holds whatever was read, usually "", and the marker
			// check below returns early.
			e.printStackTrace();
		}
		if (!responseStr.contains("FirstPassResults")) {
			return;
		}
		// For "x#PhpFoodCommand#food#Apple", title is PhpFoodCommand and location is Apple, which
		// is passed on as "apple".
		String split[] = responseStr.split("#");
		String title = split[1];
		String detail = split[2];
		String location = split[3];
		Intent intent = null;
		if (title.equalsIgnoreCase("PhpCommand")) {
			intent = new Intent(this, PhpHomeActivity.class);
		} else if (title.equalsIgnoreCase("PhpDiaryCommand")) {
			intent = new Intent(this, PhpHomeActivity.class);
			intent.putExtra("default", "Diary");
		} else if (title.equalsIgnoreCase("PhpCaloriesCommand")) {
			intent = new Intent(this, PhpAddCaloriesActivity.class);
			intent.putExtra("voicecommand", "true");
			// refdate is the current time in milliseconds.
			intent.putExtra("refdate", Calendar.getInstance().getTimeInMillis());
		} else if (title.equalsIgnoreCase("PhpFoodCommand")) {
			intent = new Intent(this, PhpFoodHomeActivity.class);
			if (detail != null && location != null) {
				intent.putExtra("foodname", location.toLowerCase());
				intent.putExtra("refdate", Calendar.getInstance().getTimeInMillis());
			}
		} else if (title.equalsIgnoreCase("PhpExerciseCommand")) {
			intent = new Intent(this, PhpExerciseHomeActivity.class);
			if (detail != null && location != null) {
				intent.putExtra("exercisename", location.toLowerCase());
				intent.putExtra("refdate", Calendar.getInstance().getTimeInMillis());
			}
		}
		// An unrecognized title leaves intent null, so nothing opens.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
