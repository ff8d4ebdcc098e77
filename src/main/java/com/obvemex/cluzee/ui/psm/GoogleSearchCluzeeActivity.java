/*
 * Runs the text search screen. The input field can be filled from the currentCommand extra or from
 * speech recognition. localBusinessSearch sends the field's text to the classification backend and
 * opens a web search, a Bing or Yahoo results page or, when the reply names no known command, a
 * web search for the typed text. This screen keeps no pending-search state, so every click
 * classifies the text again.
 */
package com.obvemex.cluzee.ui.psm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Text search screen: the typed or spoken command is classified on the
 * backend and the matching search is opened.
 */
public class GoogleSearchCluzeeActivity extends Activity {

	/**
	 * Command handed over by the launching screen; only onCreate sets it.
	 */
	String currentCommand = "";

	/**
	 * Turns each space into %20 and escapes nothing else, e.g. "cheap flights" gives
	 * "cheap%20flights".
	 */
	private String encodeQuery(String query){
		StringBuffer code = new StringBuffer();
		char[] chars = query.toCharArray();
		for (int i=0;i<chars.length;i++){
			if (chars[i]==' '){
				code.append("%20");
			}else{
				code.append(chars[i]);
			}
		}
		return code.toString();
	}
	
	/**
	 * Click handler that reads the field when it runs, so edits made after a recognition result
	 * are included.
	 */
	public void localBusinessSearch(View v) {
		EditText edit = (EditText) findViewById(R.id.edit);
		final String data = (String) edit.getText().toString();
		Record record = new Record();
		HashMap<String, String> params = new HashMap<String, String>();
		// Ask the backend to classify the command
		String res = "";
		try {
			URL url = new URL(
					"http://brain.example:8080/examples/cluzeebrainv1/"+encodeQuery(data.toLowerCase()));
			URLConnection urlConn = url.openConnection();
			BufferedReader br = new BufferedReader(
					new java.io.InputStreamReader(urlConn.getInputStream()));
			String line = "";
			// Lines are joined with no separator; a failed request is printed and leaves res empty
			// or partial, which ends in the fallback search of the typed text.
			while ((line = br.readLine()) != null) {
				res += line;
			}
			br.close();
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
		} catch (IOException exc) {
			exc.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		String commandName = null, commandCtgry = null, detail = null, location = null;
		String brand = null, price = null, operator = null;
		// Needs the marker and at least eight '#'-separated parts, e.g.
		// "FirstPassResults#BingCommand#c#shoes#l#b#p#o" gives commandName "BingCommand" and
		// detail "shoes"; otherwise every field stays null.
		if (res!=null && res.contains("FirstPassResults")){
			String[] results = res.split("#");
			if (results.length > 7) {
				commandName = results[1];
				commandCtgry = results[2];
				detail = results[3];
				location = results[4];
				brand = results[5];
				price = results[6];
				operator = results[7];
			}
		}
		// Only GoogleCommand takes this branch; on this screen SearchCommand falls through to the
		// fallback.
		if (commandName != null && commandName.length() > 0 && commandName.trim().equalsIgnoreCase("GoogleCommand")){ 
			Intent browserIntent = new Intent("android.intent.action.WEB_SEARCH");
			// The detail is passed untrimmed and in its original case; a null detail becomes an
			// empty query.
			String query = detail != null ? detail : "";
			browserIntent.putExtra("query", query);
			startActivity(browserIntent);
		}else if (commandName != null && commandName.trim().equalsIgnoreCase("BingCommand")){
			// A blank or missing detail gives an empty Q; otherwise the detail is trimmed,
			// lowercased and inserted without encoding.
			String url = "http://m.bing.com/search/search.aspx?Q=" + (detail != null && detail.length() > 0 && StringUtils.isNotEmpty(detail) && StringUtils.isNotBlank(detail) ? detail.trim().toLowerCase() : "") + "&d=&dl=&pq=bill+gates&a=results&MID=1";
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			startActivity(intent);
		}else if (commandName != null && commandName.length() > 0 
				&& commandName.trim().equalsIgnoreCase("YahooCommand")){
			String url = "http://search.yahoo.com/search?p=" + (detail != null && detail.length() > 0 && StringUtils.isNotEmpty(detail) && StringUtils.isNotBlank(detail)? detail.trim().toLowerCase() : "") + "&fr=ush-mobile&ygmasrchbtn=Web+Search";
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			startActivity(intent);
		}else if (commandName != null && commandName.length() > 0
				&& commandName.trim().equalsIgnoreCase("CanNotRecognizeCommand")){
			// Unrecognized and unknown commands both search the field's current text unchanged.
			EditText editSearchText = (EditText)findViewById(R.id.edit);
			Intent browserIntent = new Intent("android.intent.action.WEB_SEARCH");
			String query = editSearchText.getText().toString();
			browserIntent.putExtra("query", query);
			startActivity(browserIntent);
		}else{
			EditText editSearchText = (EditText)findViewById(R.id.edit);
			Intent browserIntent = new Intent("android.intent.action.WEB_SEARCH");
			String query = editSearchText.getText().toString();
			browserIntent.putExtra("query", query);
			startActivity(browserIntent);	
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 1234 comes from speak; the best match replaces the field's text but is not
		// searched until the user clicks.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			// Put the best match of the recognizer into the search field
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			EditText search = (EditText) findViewById(R.id.edit);
			search.setText(matches.get(0));

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchcluzeeactivity);
		// Applies the slide-in animation as this screen opens.
		this.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

		// Without extras, currentCommand stays empty and the field keeps its text from the layout.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			currentCommand = extras.getString("currentCommand");
			EditText search = (EditText) findViewById(R.id.edit);
			search.setText(currentCommand);
		}
	}

	public void speak(View v) {

		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		// The result comes back to onActivityResult with request code 1234.
		startActivityForResult(intent, 1234);

	}

	public void temp(View v) {

	}
}
