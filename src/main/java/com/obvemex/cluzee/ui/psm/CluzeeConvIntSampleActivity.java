/*
 * Runs the voice search screen. speak launches the recognizer, and onActivityResult passes the
 * best match to localBusinessSearch. That method sends the phrase to a classification backend over
 * HTTP and, based on the command name in the reply, opens a web search, a Bing or Yahoo results
 * page, or the text search screen. A search command with no term turns on awaitingSearch and asks
 * aloud, so the next recognized phrase is searched as it is. onStart reads the saved voice choice
 * and starts ServiceBindTask, which reads the bound service and voiceName through package-private
 * fields; text-to-speech and the beep player are created in onCreate.
 */
package com.obvemex.cluzee.ui.psm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Voice search screen: recognizes a spoken command, lets the backend classify
 * it and opens the matching search.
 */
public class CluzeeConvIntSampleActivity extends Activity implements
		TextToSpeech.OnInitListener {

	private TextToSpeech tts;
	private MediaPlayer player;
	/**
	 * Set by ActivityServiceConnection once binding completes and reset to null on disconnect; it
	 * is null until then, so ServiceBindTask checks it before speaking.
	 */
	CluzeeService cluzeeService;
	String query = "";
	/**
	 * Most recent best recognizer match, stored before classification so the fallback branches and
	 * onClick can forward it to the text search screen.
	 */
	String lastCommand = "";
	private String utterance = "";
	/**
	 * SharedPreferences file name and int key under which the voice index read by onStart is
	 * stored.
	 */
	final String prefName = "voicechoice";
	final String prefIndexKey = "voicechoiceidx";
	/**
	 * Voice that ServiceBindTask passes to speakWithVoice; it stays "default" when no preference
	 * is stored.
	 */
	String voiceName = "default";
	private ServiceConnection connection = new ActivityServiceConnection(this);
	/**
	 * True after a search command arrived without a term; the next call to localBusinessSearch
	 * then searches its input directly and clears the flag.
	 */
	boolean awaitingSearch = false;

	/**
	 * Replaces only spaces with %20 and copies every other character, e.g. "pizza near me" becomes
	 * "pizza%20near%20me"; other reserved characters pass through unchanged.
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
	
	final void playBeep() {
		try {

			Log.e("beep", "started0");
			// Starts the non-looping beep player created in onCreate; any failure, such as a
			// player already released and nulled by onDestroy, is only logged.
			player.start();
			player.setOnCompletionListener(new BeepCompletionListener(this));
		} catch (Exception e) {
			Log.e("beep", "error: " + e.getMessage(), e);
		}
	}

	void bindCluzeeService() {
		bindService(new Intent(CluzeeConvIntSampleActivity.this,
				CluzeeService.class), connection, Context.BIND_AUTO_CREATE);
	}


	/**
	 * Handles one recognized phrase: the first branch runs only while awaitingSearch is set, and
	 * otherwise the backend's reply decides the action.
	 */
	public void localBusinessSearch(String query){
		if (awaitingSearch){
			Intent browserIntent = new Intent("android.intent.action.WEB_SEARCH");
			browserIntent.putExtra("query", query);
			// Cleared before the search starts so that a later phrase goes through classification
			// again.
			awaitingSearch = false;
			startActivity(browserIntent);
		}else{
			Record record = new Record();
			HashMap<String, String> params = new HashMap<String, String>();
			// Ask the backend to classify the command
			String res = "";
			try {
				URL url = new URL(
						"http://brain.example:8080/examples/cluzeebrainv1/"+encodeQuery(query.toLowerCase()));
				URLConnection urlConn = url.openConnection();
				BufferedReader br = new BufferedReader(
						new java.io.InputStreamReader(urlConn.getInputStream()));
				String line = "";
				// Lines are joined without separators; on any exception the error is printed and
				// res keeps whatever was read, possibly nothing, which leads to the fallback
				// branch below.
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
			// The reply is used only if it holds the marker and splits on '#' into at least eight
			// parts, with part 0 skipped, e.g. "FirstPassResults#GoogleCommand#c#pizza#l#b#p#o"
			// gives commandName "GoogleCommand" and detail "pizza"; a shorter reply leaves every
			// field null.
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
			// Command names are compared trimmed and case-insensitively; GoogleCommand and
			// SearchCommand share this branch.
			if (commandName != null && commandName.length() > 0 && (commandName.trim().equalsIgnoreCase("GoogleCommand")
					|| commandName.trim().equalsIgnoreCase("SearchCommand"))){ 
				if (detail != null && detail.length() > 0 && StringUtils.isNotEmpty(detail)
							&& StringUtils.isNotBlank(detail)){
					Intent browserIntent = new Intent("android.intent.action.WEB_SEARCH");
					browserIntent.putExtra("query", detail.trim().toLowerCase());
					startActivity(browserIntent);
				}else{
					// With no usable term, the next phrase is marked for direct search and the
					// user is asked for it, replacing queued speech; the utterance id "Google"
					// reaches the utterance listener when speaking ends.
					awaitingSearch = true;
					HashMap<String, String> hmWhat = new HashMap<String, String>();
					hmWhat.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Google");
					tts.speak("What do you want me to search?",
							TextToSpeech.QUEUE_FLUSH, hmWhat);
				}
			}else if (commandName != null && commandName.length() > 0 
					&& commandName.trim().equalsIgnoreCase("BingCommand")){
				// The trimmed, lowercased detail is placed in the Q parameter without encoding; a
				// null or empty detail leaves the parameter empty.
				String url = "http://m.bing.com/search/search.aspx?Q=" + (detail != null && detail.length() > 0 ? detail.trim().toLowerCase() : "") + "&d=&dl=&pq=bill+gates&a=results&MID=1";
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				startActivity(intent);
			}else if (commandName != null && commandName.length() > 0 
					&& commandName.trim().equalsIgnoreCase("YahooCommand")){
				// Handled like the Bing branch, with the term placed in the p parameter.
				String url = "http://search.yahoo.com/search?p=" + (detail != null && detail.length() > 0 ? detail.trim().toLowerCase() : "") + "&fr=ush-mobile&ygmasrchbtn=Web+Search";
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				startActivity(intent);
			}else if (commandName != null && commandName.length() > 0
					&& commandName.trim().equalsIgnoreCase("CanNotRecognizeCommand")){
				// Unrecognized commands and the final fallback both forward the lowercased
				// lastCommand to the text search screen, whose onCreate puts it in the input
				// field.
				Intent googleIntent = new Intent(CluzeeConvIntSampleActivity.this, GoogleSearchCluzeeActivity.class);
				googleIntent.putExtra("currentCommand", lastCommand.toLowerCase());
				startActivity(googleIntent);
			}else{
				// Reached for unknown command names, for a reply without the marker or with fewer
				// than eight fields, and for a failed request.
				Intent googleIntent = new Intent(CluzeeConvIntSampleActivity.this, GoogleSearchCluzeeActivity.class);
				googleIntent.putExtra("currentCommand", lastCommand.toLowerCase());
				startActivity(googleIntent);	
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 1234 is the request code used by speak; cancelled or failed recognition is ignored.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			// Use the best match of the recognizer
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// lastCommand is set first because the forwarding branches of localBusinessSearch read
			// it.
			lastCommand = matches.get(0);
			localBusinessSearch(matches.get(0));
		}
	}

	public void onClick(View v) {
		Intent googleIntent = new Intent(CluzeeConvIntSampleActivity.this, GoogleSearchCluzeeActivity.class);
		this.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		// Forwards lastCommand unchanged, unlike localBusinessSearch, which lowercases it.
		googleIntent.putExtra("currentCommand", lastCommand);
		startActivity(googleIntent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		TextView searchexamples = (TextView) findViewById(R.id.searchexamples);
		searchexamples.setText(Html.fromHtml(getString(R.string.searchexamples)));
		// This activity is the init listener, so language setup and the first utterance happen
		// later, in onInit.
		tts = new TextToSpeech(this, this);
		player = MediaPlayer.create(this, R.raw.beep);
		// Non-looping, so each playBeep call plays the sound once.
		player.setLooping(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the binding that ServiceBindTask made; the player is then released and nulled
		// to free it.
		unbindService(connection);
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// The language is set to US English only after a successful init, and the completion
			// listener is attached even when that language is unavailable.
			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("CluzeeConvIntSampleActivity",
						"Language is not available.");
			} else {
				// Speaks the stored utterance and replaces anything already queued.
				tts.speak(utterance, TextToSpeech.QUEUE_FLUSH, null);
			}

			tts.setOnUtteranceCompletedListener(new UtteranceCompletionListener(
					this));
		} else {
			// Initialization failed.
			Log.e("CluzeeConvIntSampleActivity", "Could not initialize TextToSpeech.");
		}
	}

	public void temp(View v) {

	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences voiceChoice = getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// Without a stored choice, voiceName keeps its current value; indexes 0 to 3 select named
		// voices, and any other value selects ukenglishmale.
		if (voiceChoice.contains(prefIndexKey)) {
			int pref = voiceChoice.getInt(prefIndexKey, 0);
			if (pref == 0) {
				voiceName = "default";
			} else if (pref == 1) {
				voiceName = "usenglishfemale";
			} else if (pref == 2) {
				voiceName = "usenglishmale";
			} else if (pref == 3) {
				voiceName = "ukenglishfemale";
			} else {
				voiceName = "ukenglishmale";
			}
		}
		// Runs on every start, so binding and the spoken prompt repeat whenever the screen comes
		// back to the foreground.
		new ServiceBindTask(this).execute();
	}

	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		// The result comes back in onActivityResult under request code 1234.
		startActivityForResult(intent, 1234);
	}
}
