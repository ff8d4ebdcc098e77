package com.obvemex.cluzee.ui.appmanager;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * This Activity receives the command from the Application Manager page
 * and sends it to the Cluzee Server over HTTP; an app or open command
 * starts the application it names.
 */
public class ApplicationManagerCluzeeActivity extends CluzeeBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitymanagercluzee);

		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			currentCommand = extras.getString("currentCommand");
			EditText edit = (EditText) this.findViewById(R.id.edit);
			edit.setText(currentCommand);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the first match is used, which is the recognizer's most likely one.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
			ArrayList<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			EditText edit = (EditText) this.findViewById(R.id.edit);
			edit.setText(textMatchList.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Replaces all the spaces in the string with %20 to send it to the cluzee server.
	 */
	private String encodeSpaces(String inString) {
		// Only spaces are encoded, and every other character reaches the URL as typed. Example:
		// "open maps" becomes "open%20maps".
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
	 * Sends the text to the server and hands the command it recognizes to
	 * appCommand or openCommand.
	 * @param v
	 */
	public void localBusinessSearch(View v) {
		EditText edit = (EditText) this.findViewById(R.id.edit);
		String responseStr = "";
		try {
			// The text is lowercased before encoding, so "Open Maps" and "open maps" send the same
			// request.
			URL myURL = new URL("http://cluzee-server.example:8080/examples/cluzeebrainv1/" + encodeSpaces(edit.getText().toString().toLowerCase()));
			URLConnection ycon = myURL.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(ycon.getInputStream()));
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				// Lines are joined with no separator between them.
				responseStr = responseStr + inputLine;
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (responseStr.contains("FirstPassResults")) {
			// A matching reply needs at least four '#'-separated parts. Index 1 chooses the
			// handler, index 2 holds the detail and index 3 the location.
			String split[] = responseStr.split("#");
			Record record = new Record();
			record.setTitle(split[1]);
			record.setDetail(split[2]);
			record.setLocation(split[3]);
			// Titles are compared without regard to case, and any other title is ignored.
			if (record.getTitle().equalsIgnoreCase("AppCommand")) {
				appCommand(record);
			} else if (record.getTitle().equalsIgnoreCase("OpenCommand")) {
				openCommand(record);
			}
		}
	}
}
